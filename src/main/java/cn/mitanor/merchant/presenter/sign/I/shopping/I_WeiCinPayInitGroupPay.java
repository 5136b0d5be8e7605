/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团下单微信支付
 */

public interface I_WeiCinPayInitGroupPay {


     void getWeiCinPayInitGroupPay(String userId);


}
