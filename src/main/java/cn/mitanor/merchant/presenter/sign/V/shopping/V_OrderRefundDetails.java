/*
 * Callbacks that give a view the refund details of one order as a bean, or a code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderRefundDetailsBean;

/**
 * 单个订单退款详情：视图回调
 */
public interface V_OrderRefundDetails {
    void getOrderRefundDetails_fail(int errorcode, String message);
    void getOrderRefundDetails_success(OrderRefundDetailsBean bean);
    void user_token(int errorcode, String message);
}
