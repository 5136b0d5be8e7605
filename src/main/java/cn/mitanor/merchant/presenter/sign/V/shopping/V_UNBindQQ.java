/*
 * Callbacks that report a QQ unbinding as a result string, a failure, or a user_token notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * qq解除：视图回调
 */
public interface V_UNBindQQ {
    void getUNBindQQ_fail(int errorcode, String message);
    void getUNBindQQ_success(String result);
    void user_token(int errorcode, String message);
}
