/*
 * One void call taking session_uid, order_id and couponCode strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 判断订单能否支付
 */
public interface I_GetConfirmOrder {
    void getGetConfirmOrder(String session_uid, String order_id, String couponCode);
}
