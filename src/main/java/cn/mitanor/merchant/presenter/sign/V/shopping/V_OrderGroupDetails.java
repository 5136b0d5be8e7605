/*
 * Callbacks that give a view the details of one group-buy order as a bean, or a code and message
 * on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupDetailsBean;

/**
 * 拼团详情：视图回调
 */
public interface V_OrderGroupDetails {
    void getOrderGroupDetails_fail(int errorcode, String message);
    void getOrderGroupDetails_success(OrderGroupDetailsBean bean);
    void user_token(int errorcode, String message);
}
