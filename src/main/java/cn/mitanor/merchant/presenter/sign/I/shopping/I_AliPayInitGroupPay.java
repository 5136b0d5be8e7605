/*
 * Declares one void call whose only input is an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 支付宝确认开团
 */
public interface I_AliPayInitGroupPay {
    void setAliPayInitGroupPay(String id);
}
