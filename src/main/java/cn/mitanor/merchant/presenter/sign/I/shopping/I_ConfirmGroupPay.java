/*
 * One void call taking a url and an id, the same shape as I_ConfirmAgentPay.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信支付确认开团
 * 参数:id 订单id
 */
public interface I_ConfirmGroupPay {
    void setConfirmGroupPay(String url, String id);
}
