/*
 * Callbacks through which MyOrderActivity gets a list of coupon orders, or a code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderListBean;

import java.util.List;

/**
 * 订单列表：视图回调
 */
public interface V_OrderList {
    void getOrderList_fail(int errorcode, String message);
    void getOrderList_success(List<OrderListBean> list);
    void user_token(int errorcode, String message);
}
