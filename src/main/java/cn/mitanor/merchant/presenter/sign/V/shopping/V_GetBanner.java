/*
 * Success delivers a List of GetBannerBean; fail and user_token each report an int code plus a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetBannerBean;

import java.util.List;

/**
 * 获取快速自提活动banner图：视图回调
 */
public interface V_GetBanner {
    void getGetBanner_fail(int errorcode, String message);
    void getGetBanner_success(List<GetBannerBean> list);
    void user_token(int errorcode, String message);
}
