/*
 * Reports an add-card request to the view: a failure code and message, a result string, or
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 用户添加银行卡：视图回调
 */
public interface V_AddCard {
    void getAddCard_fail(int errorcode, String message);
    void getAddCard_success(String result);
    void user_token(int errorcode, String message);
}
