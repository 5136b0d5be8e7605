/*
 * Declares one void call that takes only an order id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 订单详情
 */

public interface I_GetorderDetails   {


     void getGetorderDetails(String orderId);


}
