/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取收货地址
 */
public interface I_GetReceivingAddress {
    void getGetReceivingAddress(String session_uid);
}
