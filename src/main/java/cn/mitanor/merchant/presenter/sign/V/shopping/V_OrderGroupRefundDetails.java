/*
 * Callbacks that give a view the refund details of one group-buy order as a bean, or a code and
 * message on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupRefundDetailsBean;

/**
 * 拼团退款详情：视图回调
 */
public interface V_OrderGroupRefundDetails {
    void getOrderGroupRefundDetails_fail(int errorcode, String message);
    void getOrderGroupRefundDetails_success(OrderGroupRefundDetailsBean bean);
    void user_token(int errorcode, String message);
}
