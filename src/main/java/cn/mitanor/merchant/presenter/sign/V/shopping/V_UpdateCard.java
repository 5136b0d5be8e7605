/*
 * Callbacks that report a bank card change as a result string, a failure, or a user_token notice.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 银行卡修改：视图回调
 */
public interface V_UpdateCard {
    void getUpdateCard_fail(int errorcode, String message);
    void getUpdateCard_success(String result);
    void user_token(int errorcode, String message);
}
