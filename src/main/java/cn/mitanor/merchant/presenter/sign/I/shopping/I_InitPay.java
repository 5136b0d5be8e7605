/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 下单支付接口
 */

public interface I_InitPay{


    void setInitPay(String userId);


}
