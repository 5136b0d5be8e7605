/*
 * List-valued success as a List of GetSysPushBean; failure and user_token pass an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetSysPushBean;

import java.util.List;

/**
 * 获取用户指定的价格：视图回调
 */
public interface V_GetSysPush {
    void getGetSysPush_fail(int errorcode, String message);
    void getGetSysPush_success(List<GetSysPushBean> list);
    void user_token(int errorcode, String message);
}
