/*
 * Declares one void call taking phone, verify code, pay password and user id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 支付密码
 */

public interface I_SetPassWord  {


          void getSetPassWord(String phone, String verifyCode, String payPwd,String userId);


}
