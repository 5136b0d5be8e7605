/*
 * Reports a collect request to the view: a failure code and message, a result string, or
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 收藏商家或活动的收藏：视图回调
 */
public interface V_AddCollect {
    void getAddCollect_fail(int errorcode, String message);
    void getAddCollect_success(String result);
    void user_token(int errorcode, String message);
}
