/*
 * A view implements these to get one GetCouponDetailBean on success, or an int code and message
 * otherwise.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetCouponDetailBean;

/**
 * 获取优化券信息：视图回调
 */
public interface V_GetCouponDetail {
    void getGetCouponDetail_fail(int errorcode, String message);
    void getGetCouponDetail_success(GetCouponDetailBean bean);
    void user_token(int errorcode, String message);
}
