/*
 * Success delivers one GetorderDetailsBean; fail and user_token deliver an int code with a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetorderDetailsBean;

/**
 * 订单详情：视图回调
 */
public interface V_GetorderDetails {
    void getGetorderDetails_fail(int errorcode, String message);
    void getGetorderDetails_success(GetorderDetailsBean bean);
    void user_token(int errorcode, String message);
}
