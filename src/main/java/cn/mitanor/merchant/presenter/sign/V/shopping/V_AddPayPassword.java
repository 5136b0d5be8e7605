/*
 * Reports a pay-password request to the view: a failure code and message, a result string, or
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 用户添加银行卡时并设置支付密码：视图回调
 */
public interface V_AddPayPassword {
    void getAddPayPassword_fail(int errorcode, String message);
    void getAddPayPassword_success(String result);
    void user_token(int errorcode, String message);
}
