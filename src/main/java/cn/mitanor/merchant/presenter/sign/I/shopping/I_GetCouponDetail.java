/*
 * One void call taking id, session_uid and token strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取优化券信息
 */
public interface I_GetCouponDetail {
    void getGetCouponDetail(String id, String session_uid, String token);
}
