/*
 * Outcome callbacks for one request: a BindPhoneBean on success, otherwise an int code with a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.BindPhoneBean;

/**
 * 绑定手机号码：视图回调
 */
public interface V_BindPhone {
    void getBindPhone_fail(int errorcode, String message);
    void getBindPhone_success(BindPhoneBean bean);
    void user_token(int errorcode, String message);
}
