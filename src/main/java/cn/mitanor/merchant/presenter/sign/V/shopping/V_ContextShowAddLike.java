/*
 * Success passes back only a result string; both error callbacks take an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 点赞：视图回调
 */
public interface V_ContextShowAddLike {
    void getContextShowAddLike_fail(int errorcode, String message);
    void getContextShowAddLike_success(String result);
    void user_token(int errorcode, String message);
}
