/*
 * One void call taking ids, session, lon, lat, channel and type strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取商品详情
 */
public interface I_CollectInfo {
    void setCollectInfo(String ids, String sessionUid, String lon, String lat, String channel, String type);
}
