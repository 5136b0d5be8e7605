/*
 * Callbacks that report a user-info change as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 修改用户信息：视图回调
 */
public interface V_UpdateInfomation {
    void getUpdateInfomation_fail(int errorcode, String message);
    void getUpdateInfomation_success(String result);
    void user_token(int errorcode, String message);
}
