/*
 * Declares one void call taking WeChat id, nickname, head image, city and sex.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信登录接口
 */

public interface I_LoginWX{


    void getLoginWX(String wxId, String nickname, String userHead, String wxCity, String sex);


}
