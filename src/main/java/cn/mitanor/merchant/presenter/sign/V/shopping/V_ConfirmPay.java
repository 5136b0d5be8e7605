/*
 * Success is reported as a raw string; fail and user_token carry an int code and text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 微信支付：视图回调
 */
public interface V_ConfirmPay {
    void getConfirmPay_fail(int errorcode, String message);
    void getConfirmPay_success(String result);
    void user_token(int errorcode, String message);
}
