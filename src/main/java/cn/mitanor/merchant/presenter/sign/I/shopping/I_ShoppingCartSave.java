/*
 * Declares one void call taking user, goods and spec ids plus a quantity string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 购物车保存
 */

public interface I_ShoppingCartSave{


    void getShoppingCartSave(String userId, String goodsId, String specId, String quantity);


}
