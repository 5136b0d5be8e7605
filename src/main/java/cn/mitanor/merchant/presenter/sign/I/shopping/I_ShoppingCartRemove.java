/*
 * Declares one void call that takes only the cart entry id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 购物车删除
 */

public interface I_ShoppingCartRemove{


    void setShoppingCartRemove(String id);


}
