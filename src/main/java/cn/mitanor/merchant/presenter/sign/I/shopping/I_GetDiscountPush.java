/*
 * One void call taking sessionUid, lon, lat and name strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取包县商家the get cheap
 */
public interface I_GetDiscountPush {
    void getGetDiscountPush(String sessionUid, String lon, String lat, String name);
}
