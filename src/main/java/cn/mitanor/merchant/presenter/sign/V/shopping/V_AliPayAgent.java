/*
 * Reports a group-opening confirmation to the view: a failure code and message, a result string,
 * or user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 支付宝确认开团：视图回调
 */
public interface V_AliPayAgent {
    void getAliPayAgent_fail(int errorcode, String message);
    void getAliPayAgent_success(String result);
    void user_token(int errorcode, String message);
}
