/*
 * Callbacks that report an order cancellation as a result string, a failure, or a user_token
 * notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 订单取消：视图回调
 */
public interface V_OrdersCancel {
    void getOrdersCancel_fail(int errorcode, String message);
    void getOrdersCancel_success(String result);
    void user_token(int errorcode, String message);
}
