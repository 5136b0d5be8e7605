/*
 * Callbacks through which MyOrderActivity and other views get a list of group-buy orders, or a
 * code and message on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupListBean;

import java.util.List;

/**
 * 拼团列表：视图回调
 */
public interface V_OrderGroupList {
    void getOrderGroupList_fail(int errorcode, String message);
    void getOrderGroupList_success(List<OrderGroupListBean> list);
    void user_token(int errorcode, String message);
}
