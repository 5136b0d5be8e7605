/*
 * Success carries one GetsharereductionBean; failure and user_token each carry an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetsharereductionBean;

/**
 * 分享减免：视图回调
 */
public interface V_Getsharereduction {
    void getGetsharereduction_fail(int errorcode, String message);
    void getGetsharereduction_success(GetsharereductionBean bean);
    void user_token(int errorcode, String message);
}
