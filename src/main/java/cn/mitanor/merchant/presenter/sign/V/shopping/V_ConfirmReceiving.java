/*
 * View-side outcome callbacks: a string on success, an int code and message on either error path.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 确认收货：视图回调
 */
public interface V_ConfirmReceiving {
    void getConfirmReceiving_fail(int errorcode, String message);
    void getConfirmReceiving_success(String result);
    void user_token(int errorcode, String message);
}
