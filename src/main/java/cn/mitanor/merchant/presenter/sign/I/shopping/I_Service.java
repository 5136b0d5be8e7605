/*
 * Declares one void call that takes no arguments and returns nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 客服接口
 */

public interface I_Service{


    void getService();


}
