/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 是否有可以退款的钱
 */
public interface I_GetRefundPage {
    void getRefundPage(String session_uid);
}
