/*
 * Declares one void call taking a cart entry id and a quantity string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 购物车修改
 */

public interface I_ShoppingCartUpdate  {


          void getShoppingCartUpdate(String id, String quantity);


}
