/*
 * Callbacks that report setting the payment password as a result string, a failure, or a
 * user_token notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 支付密码：视图回调
 */
public interface V_SetPassWord {
    void getSetPassWord_fail(int errorcode, String message);
    void getSetPassWord_success(String result);
    void user_token(int errorcode, String message);
}
