/*
 * One void call taking session_uid and an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取快速自提可用的省份
 */
public interface I_GetDetailsRuleList {
    void getDetailsRuleList(String session_uid, String id);
}
