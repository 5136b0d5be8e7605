/*
 * Callbacks that report a payment-password code request as a result string, a failure, or a
 * user_token notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 支付密码验证码：视图回调
 */
public interface V_PayPasswordCode {
    void getPayPasswordCode_fail(int errorcode, String message);
    void getPayPasswordCode_success(String result);
    void user_token(int errorcode, String message);
}
