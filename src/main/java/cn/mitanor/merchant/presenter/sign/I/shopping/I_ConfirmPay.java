/*
 * Declares one void call taking a url string followed by an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信支付
 * 参数:id 订单id
 */
public interface I_ConfirmPay {
    void setConfirmPay(String url, String id);
}
