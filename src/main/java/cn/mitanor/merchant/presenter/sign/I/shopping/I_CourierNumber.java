/*
 * One void call taking logsticsNumber, sessionUid and orderId strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 快递单号
 */
public interface I_CourierNumber {
    void setCourierNumber(String logsticsNumber,String sessionUid,String orderId);
}
