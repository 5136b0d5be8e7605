/*
 * Declares one void call taking a user id and a token string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 确认支付
 */

public interface I_InifConfirmPay{


    void setInifConfirmPay(String userId, String Token);


}
