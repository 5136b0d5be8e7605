/*
 * Declares one void call that takes no arguments and returns nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商家类型
 */

public interface I_Getmerchanttype {

     void getGetmerchanttype();
}
