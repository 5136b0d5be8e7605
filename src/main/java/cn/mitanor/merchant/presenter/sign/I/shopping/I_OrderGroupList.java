/*
 * Declares one void call taking user id, type, pay status and transport strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团列表
 */

public interface I_OrderGroupList   {


    void getOrderGroupList(String userId, String type, String payStatus, String transport);


}
