/*
 * Success carries a GetShareCoupon object; fail and user_token carry an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareCoupon;

/**
 * 获取分享优惠券 合成字段：视图回调
 */
public interface V_GetShareConpou {
    void getGetShareCoupon_fail(int errorcode, String message);
    void getGetShareCoupon_success(GetShareCoupon bean);
    void user_token(int errorcode, String message);
}
