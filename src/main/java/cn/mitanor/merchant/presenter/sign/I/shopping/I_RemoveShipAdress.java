/*
 * Declares one void call that takes only an address id, with no user id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 删除地址
 */

public interface I_RemoveShipAdress  {


     void getRemoveShipAdress(String id);
}
