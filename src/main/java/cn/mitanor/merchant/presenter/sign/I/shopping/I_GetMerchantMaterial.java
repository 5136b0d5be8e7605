/*
 * One void call taking session, material_id, lon, lat and lowercase paging strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取包划算
 */
public interface I_GetMerchantMaterial {
    void getGetMerchantMaterial(String session_uid, String material_id, String lon, String lat, String pagenum, String pagesize);
}
