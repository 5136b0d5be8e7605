/*
 * Callbacks that give a view a list of group-buy refund entries on success, or a code and message
 * on failure or through user_token, each with its own method.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupRefundListBean;

import java.util.List;

/**
 * 拼团退款列表：视图回调
 */
public interface V_OrderGroupRefundList {
    void getOrderGroupRefundList_fail(int errorcode, String message);
    void getOrderGroupRefundList_success(List<OrderGroupRefundListBean> list);
    void user_token(int errorcode, String message);
}
