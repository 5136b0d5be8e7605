/*
 * Callbacks that report updating cart items as a result string, a failure, or a user_token code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 购物车修改：视图回调
 */
public interface V_ShoppingCartUpdate {
    void getShoppingCartUpdate_fail(int errorcode, String message);
    void getShoppingCartUpdate_success(String result);
    void user_token(int errorcode, String message);
}
