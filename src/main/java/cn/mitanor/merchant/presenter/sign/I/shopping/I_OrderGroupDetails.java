/*
 * Declares one void call that takes only an order id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团详情
 */

public interface I_OrderGroupDetails{


    void getOrderGroupDetails(String orderId);


}
