/*
 * Success delivers one GetPushDetailsBean; the fail callback and user_token deliver an int code
 * and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetPushDetailsBean;

/**
 * 获取素材的分享信息：视图回调
 */
public interface V_GetPushDetails {
    void getGetPushDetails_success(GetPushDetailsBean bean);
    void getGetPushDetailsh_fail(int errorcode, String message);
    void user_token(int errorcode, String message);
}
