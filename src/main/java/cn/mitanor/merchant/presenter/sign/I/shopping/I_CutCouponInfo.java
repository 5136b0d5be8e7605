/*
 * One void call taking sessionUid, type, ids and isg strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 砍券的信息
 */
public interface I_CutCouponInfo {
    void setCutCouponInfo(String sessionUid, String type, String ids,String isg);
}
