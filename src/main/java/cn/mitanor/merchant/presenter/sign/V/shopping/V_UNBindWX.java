/*
 * Callbacks that report a WeChat unbinding as a result string, a failure, or a user_token notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 微信解除：视图回调
 */
public interface V_UNBindWX {
    void getUNBindWX_fail(int errorcode, String message);
    void getUNBindWX_success(String result);
    void user_token(int errorcode, String message);
}
