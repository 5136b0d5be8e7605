/*
 * Lets a view receive one call's outcome, either a code-and-message failure or a string success.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 支付宝开团：视图回调
 */
public interface V_AlipayInitPay {
    void getAlipayInitPay_fail(int errorcode, String message);
    void getAlipayInitPay_success(String result);
    void user_token(int errorcode, String message);
}
