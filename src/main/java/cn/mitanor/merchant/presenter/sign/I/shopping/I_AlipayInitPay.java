/*
 * One void call taking only an id string and returning nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 支付宝开团
 */
public interface I_AlipayInitPay {
    void setAlipayInitPay(String id);
}
