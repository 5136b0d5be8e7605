/*
 * Success hands the view one CutCouponInfoBean; failure and user_token hand it an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CutCouponInfoBean;

/**
 * 砍券的信息：视图回调
 */
public interface V_CutCouponInfo {
    void getCutCouponInfo_fail(int errorcode, String message);
    void getCutCouponInfo_success(CutCouponInfoBean bean);
    void user_token(int errorcode, String message);
}
