/*
 * Callbacks that report a payment confirmation as a result string, a failure, or a user_token code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 确认支付：视图回调
 */
public interface V_InifConfirmPay {
    void getInifConfirmPay_fail(int errorcode, String message);
    void getInifConfirmPay_success(String result);
    void user_token(int errorcode, String message);
}
