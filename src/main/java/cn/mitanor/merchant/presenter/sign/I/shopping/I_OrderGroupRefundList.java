/*
 * Declares one void call taking user id, page number, page size and type strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团退款列表
 */

public interface I_OrderGroupRefundList  {


          void setOrderGroupRefundList(String userId, String pageNo, String pageSize,String type);


}
