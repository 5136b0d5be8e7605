/*
 * Callbacks that report saving cart items as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 购物车保存：视图回调
 */
public interface V_ShoppingCartSave {
    void getShoppingCartSave_fail(int errorcode, String message);
    void getShoppingCartSave_success(String result);
    void user_token(int errorcode, String message);
}
