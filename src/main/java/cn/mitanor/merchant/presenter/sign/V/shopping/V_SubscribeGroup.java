/*
 * Callbacks that report a group-buy subscription as a result string, a failure, or a user_token
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 订阅拼团：视图回调
 */
public interface V_SubscribeGroup {
    void getSubscribeGroup_fail(int errorcode, String message);
    void getSubscribeGroup_success(String result);
    void user_token(int errorcode, String message);
}
