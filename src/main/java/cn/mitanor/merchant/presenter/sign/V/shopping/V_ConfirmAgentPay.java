/*
 * Callbacks for one request, with success giving a raw string and errors an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 微信支付确认开团：视图回调
 */
public interface V_ConfirmAgentPay {
    void getConfirmAgentPay_fail(int errorcode, String message);
    void getConfirmAgentPay_success(String result);
    void user_token(int errorcode, String message);
}
