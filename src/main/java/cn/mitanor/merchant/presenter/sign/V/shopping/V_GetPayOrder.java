/*
 * Success delivers a List of GetPayOrderBean rather than one object; both error paths deliver a
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetPayOrderBean;

import java.util.List;

/**
 * 微信支付的orderSign：视图回调
 */
public interface V_GetPayOrder {
    void getGetPayOrder_fail(int errorcode, String message);
    void getGetPayOrder_success(List<GetPayOrderBean> list);
    void user_token(int errorcode, String message);
}
