/*
 * One void call taking id, session_uid and type strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 根据素材id获取素材数据详情
 */
public interface I_GetMaterialDetail {
    void getMaterialDetail(String id, String session_uid, String type);
}
