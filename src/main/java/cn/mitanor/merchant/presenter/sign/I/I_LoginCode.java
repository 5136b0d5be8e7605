/*
 * Contract for login with mobile, verification code and password, all strings.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_LoginCode {

    void getLoginCode(String mobile,String validateCode,String password);
}
