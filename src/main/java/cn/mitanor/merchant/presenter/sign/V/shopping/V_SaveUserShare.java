/*
 * Callbacks that report adding a share as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 添加分享：视图回调
 */
public interface V_SaveUserShare {
    void getSaveUserShare_fail(int errorcode, String message);
    void getSaveUserShare_success(String result);
    void user_token(int errorcode, String message);
}
