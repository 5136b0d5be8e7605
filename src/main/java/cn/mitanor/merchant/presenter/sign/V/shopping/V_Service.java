/*
 * Callbacks that report a customer-service request as a result string, a failure, or a user_token
 * notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 客服接口：视图回调
 */
public interface V_Service {
    void getService_fail(int errorcode, String message);
    void getService_success(String result);
    void user_token(int errorcode, String message);
}
