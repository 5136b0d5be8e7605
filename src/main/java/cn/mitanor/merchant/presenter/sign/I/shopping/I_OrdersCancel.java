/*
 * Declares one void call that takes only the order id to cancel.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 订单取消
 */

public interface I_OrdersCancel {


          void getOrdersCancel(String orderId);


}
