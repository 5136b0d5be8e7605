/*
 * Declares one void call that takes only session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获得二楼广告
 */
public interface I_GetSecondFloor {
    void getGetSecondFloor(String session_uid);
}
