/*
 * Callbacks that report saving a favourite as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 收藏：视图回调
 */
public interface V_SaveCollection {
    void getSaveCollection_fail(int errorcode, String message);
    void getSaveCollection_success(String result);
    void user_token(int errorcode, String message);
}
