/*
 * Declares one void call whose sole argument is a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信支付接口
 */

public interface I_WeixinpayInitPay{


    void getWeixinpayInitPay(String userId);


}
