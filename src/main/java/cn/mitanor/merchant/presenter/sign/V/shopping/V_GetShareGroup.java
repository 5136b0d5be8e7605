/*
 * Success hands over one GetShareGroupBean; both error callbacks hand over an int code plus
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareGroupBean;

/**
 * 获取分享的团购数据：视图回调
 */
public interface V_GetShareGroup {
    void getGetShareGroup_fail(int errorcode, String message);
    void getGetShareGroup_success(GetShareGroupBean bean);
    void user_token(int errorcode, String message);
}
