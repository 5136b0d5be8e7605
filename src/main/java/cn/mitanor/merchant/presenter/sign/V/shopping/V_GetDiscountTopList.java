/*
 * Success delivers one GetDiscountTopListBean, a single object rather than a list; errors bring a
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscountTopListBean;

/**
 * 获取折扣优惠前十分类：视图回调
 */
public interface V_GetDiscountTopList {
    void getGetDiscountTopList_fail(int errorcode, String message);
    void getGetDiscountTopList_success(GetDiscountTopListBean bean);
    void user_token(int errorcode, String message);
}
