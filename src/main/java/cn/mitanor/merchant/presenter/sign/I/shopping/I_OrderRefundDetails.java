/*
 * Declares one void call keyed by a refund id rather than by an order id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 单个订单退款详情
 */

public interface I_OrderRefundDetails{


    void getOrderRefundDetails(String refundId);


}
