/*
 * One void call taking session, lon, lat, type, userId and preid strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 推荐数据接口
 */
public interface I_GetDiscovery {
    void getGetDiscovery(String sessionUid, String lon, String lat, String type, String userId, String preid);
}
