/*
 * One void call taking id, session_uid, and strLng, strLat coordinate strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 *上下界面的 获取商家详情
 */
public interface I_GetMerchantDetail {
    void getGetMerchantDetail(String id, String session_uid, String strLng, String strLat);
}
