/*
 * Callbacks that report removing cart items as a result string, a failure, or a user_token code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 购物车删除：视图回调
 */
public interface V_ShoppingCartRemove {
    void getShoppingCartRemove_fail(int errorcode, String message);
    void getShoppingCartRemove_success(String result);
    void user_token(int errorcode, String message);
}
