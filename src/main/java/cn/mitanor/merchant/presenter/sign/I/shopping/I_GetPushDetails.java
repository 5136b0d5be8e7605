/*
 * One void call taking material_id then session_uid, both strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取素材的分享信息
 */
public interface I_GetPushDetails {
    void getGetPushDetail(String material_id,String session_uid);
}
