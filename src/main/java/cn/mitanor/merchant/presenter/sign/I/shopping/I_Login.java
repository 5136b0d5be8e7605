/*
 * Declares one void call taking a user name and a password as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 登录接口
 */

public interface I_Login{


    void getLogin(String userName, String password);


}
