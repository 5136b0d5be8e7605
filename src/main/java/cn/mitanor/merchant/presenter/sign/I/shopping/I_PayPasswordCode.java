/*
 * Declares one void call taking only a phone number string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 支付密码验证码
 */

public interface I_PayPasswordCode {


          void getPayPasswordCode(String phone);


}
