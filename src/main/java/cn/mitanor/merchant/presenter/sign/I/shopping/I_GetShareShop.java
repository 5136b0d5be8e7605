/*
 * One void call taking session_uid and an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取分享的商家详情
 */
public interface I_GetShareShop {
    void getShareShop(String session_uid, String id);
}
