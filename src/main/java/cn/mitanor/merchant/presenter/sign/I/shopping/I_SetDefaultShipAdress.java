/*
 * Declares one void call taking a user id and the id of the address to make default.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 修改默认收获地址
 */

public interface I_SetDefaultShipAdress  {


     void getSetDefaultShipAdress( String userId,
                                              String id);
}
