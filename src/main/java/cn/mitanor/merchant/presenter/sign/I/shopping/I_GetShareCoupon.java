/*
 * One void call taking session_uid and an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取分享优惠券 合成字段
 */
public interface I_GetShareCoupon {
    void getShareCoupon(String session_uid, String id);
}
