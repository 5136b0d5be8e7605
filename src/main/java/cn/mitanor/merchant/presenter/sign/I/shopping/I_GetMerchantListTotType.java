/*
 * One void call taking session_uid, merchant_type, city and is_full_receive, all strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取快速自提 已经开通快速自提的商家
 */
public interface I_GetMerchantListTotType {
    void getMerchantListTotType(String session_uid, String merchant_type, String city, String is_full_receive);
}
