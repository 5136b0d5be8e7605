/*
 * Declares one void call that takes a user id, an address id and the address fields, nine strings
 * in all.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 修改收获地址
 */

public interface I_UpdateShipAdress {


     /**
      * Every argument, isDefault included, is a string, so the compiler does not check ids, flags
      * or phone numbers.
      */
     void getUpdateShipAdress(String userId, String id,
                                          String addressName, String addressPhone,
                                          String addressProvice, String addressCity,
                                             String addressArea,
                                          String addressAddress,
                                             String isDefault);
}
