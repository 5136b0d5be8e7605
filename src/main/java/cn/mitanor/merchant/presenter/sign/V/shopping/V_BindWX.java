/*
 * Same three-callback shape as its neighbours, with success reduced to a single result string.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 绑定微信：视图回调
 */
public interface V_BindWX {
    void getBindWX_fail(int errorcode, String message);
    void getBindWX_success(String result);
    void user_token(int errorcode, String message);
}
