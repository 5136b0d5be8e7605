/*
 * One void call taking session_uid, price and id, with price passed as a string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取用户指定的价格
 */
public interface I_GetSysPush {
    void getGetSysPush(String session_uid, String price, String id);
}
