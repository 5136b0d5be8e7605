/*
 * Callbacks with a plain string on success and a code-and-message pair on each error path.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 快递单号：视图回调
 */
public interface V_CourierNumber {
    void getCourierNumber_fail(int errorcode, String message);
    void getCourierNumber_success(String result);
    void user_token(int errorcode, String message);
}
