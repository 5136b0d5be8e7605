/*
 * Declares one void call keyed by an order id rather than by a refund id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团退款详情
 */

public interface I_OrderGroupRefundDetails{


    void getOrderGroupRefundDetails(String orderId);


}
