/*
 * Success delivers a GetShareArticle object, not a Bean-suffixed type; errors bring an int code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareArticle;

/**
 * 获取分享活动详情：视图回调
 */
public interface V_GetShareArticle {
    void getGetShareArticle_fail(int errorcode, String message);
    void getGetShareArticle_success(GetShareArticle bean);
    void user_token(int errorcode, String message);
}
