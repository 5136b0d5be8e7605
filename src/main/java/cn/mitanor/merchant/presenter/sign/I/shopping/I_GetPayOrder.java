/*
 * Declares one void call whose only input is an order string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信支付的orderSign
 */
public interface I_GetPayOrder {
    void getGetPayOrder(String order);
}
