/*
 * One void call taking session_uid and proCode strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取代理商信息
 */
public interface I_GetAgent1 {
    void getGetAgent1(String session_uid, String proCode);
}
