/*
 * Declares one void call that takes only a merchant id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 特色商家添加
 */

public interface I_Getspecialtype {

     void getGetspecialtype(String merchantId);
}
