/*
 * Success delivers one GetVersionBean; fail and user_token deliver an int code with message text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetVersionBean;

/**
 * 获取版本号：视图回调
 */
public interface V_GetVersion {
    void getGetVersion_fail(int errorcode, String message);
    void getGetVersion_success(GetVersionBean bean);
    void user_token(int errorcode, String message);
}
