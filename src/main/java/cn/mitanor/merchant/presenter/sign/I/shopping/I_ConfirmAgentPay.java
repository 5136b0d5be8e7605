/*
 * One void call taking a url and an id string, returning nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信支付确认开团
 * 参数:id 订单id
 */
public interface I_ConfirmAgentPay {

    void setConfirmAgentPay(String url, String id);
}
