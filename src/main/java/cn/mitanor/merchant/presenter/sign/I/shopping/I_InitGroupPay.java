/*
 * Declares one void call whose sole argument is a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团下单
 */

public interface I_InitGroupPay   {


     void getInItGroupPay(String userId);


}
