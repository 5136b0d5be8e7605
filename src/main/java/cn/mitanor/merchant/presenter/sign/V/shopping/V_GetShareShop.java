/*
 * Success delivers a GetShareShop object; fail and user_token report an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareShop;

/**
 * 获取分享的商家详情：视图回调
 */
public interface V_GetShareShop {
    void getGetShareShop_fail(int errorcode, String message);
    void getGetShareShop_success(GetShareShop bean);
    void user_token(int errorcode, String message);
}
