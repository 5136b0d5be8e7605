/*
 * One void call taking url, sessionUid and orderId, all as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 确认收货
 */
public interface I_ConfirmReceiving {
    void setConfirmReceiving(String url, String sessionUid,String orderId);
}
