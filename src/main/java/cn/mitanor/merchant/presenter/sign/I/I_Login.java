/*
 * Contract for a login with mobile number and password, implemented by LoginPersenter.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_Login {

    void getLogin(String mobile,String password);
}
