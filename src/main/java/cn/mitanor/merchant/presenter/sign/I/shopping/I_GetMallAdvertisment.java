/*
 * One void call taking session_uid and a city string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获订单广告
 */
public interface I_GetMallAdvertisment {
    void getGetMallAdvertisment(String session_uid, String city);
}
