/*
 * Declares one void call taking user id, type, page number and page size strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 订单列表
 */

public interface I_OrderList{


    void getOrderList(String userId, String type, String pageNo, String pageSize);


}
