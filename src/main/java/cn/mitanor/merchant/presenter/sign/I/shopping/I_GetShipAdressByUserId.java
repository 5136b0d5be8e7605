/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取用户快速自提地址
 */
public interface I_GetShipAdressByUserId {
    void getGetShipAdressByUserId(String session_uid);
}
