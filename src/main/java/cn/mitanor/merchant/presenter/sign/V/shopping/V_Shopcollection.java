/*
 * Callbacks that report a merchant favourite as a result string, a failure, or a user_token code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 商家收藏：视图回调
 */
public interface V_Shopcollection {
    void getShopcollection_fail(int errorcode, String message);
    void getShopcollection_success(String result);
    void user_token(int errorcode, String message);
}
