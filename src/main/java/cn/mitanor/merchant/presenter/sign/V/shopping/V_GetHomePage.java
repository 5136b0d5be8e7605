/*
 * Callbacks with a raw string on success and a code plus message on failure or user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取首页活动：视图回调
 */
public interface V_GetHomePage {
    void getGetHomePage_fail(int errorcode, String message);
    void getGetHomePage_success(String result);
    void user_token(int errorcode, String message);
}
