/*
 * One void call taking ids and session_uid strings, returning nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 首次支付 查询最新数据 ：金额、优惠券
 */
public interface I_Confirmorder {
    void setConfirmorder(String ids,String session_uid);
}
