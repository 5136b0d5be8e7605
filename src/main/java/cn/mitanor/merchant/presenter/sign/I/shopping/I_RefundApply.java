/*
 * Declares one void call taking user, order and goods ids, then reason, order2 and remark.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 退款申请
 */

public interface I_RefundApply{


    void getRefundApply(String userId,String orderId, String goodsId, String reason,  String order2, String remark);


}
