/*
 * Callbacks that report a refund application as a result string, a failure, or a user_token
 * notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 退款申请：视图回调
 */
public interface V_RefundApply {
    void getRefundApply_fail(int errorcode, String message);
    void getRefundApply_success(String result);
    void user_token(int errorcode, String message);
}
