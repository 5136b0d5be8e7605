/*
 * Declares one void call taking user id, token, order id and logistics company.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团发货
 */

public interface I_GroupLogistic{


    void setGroupLogistic(String userId, String token, String orderId, String logisticsCompany);


}
