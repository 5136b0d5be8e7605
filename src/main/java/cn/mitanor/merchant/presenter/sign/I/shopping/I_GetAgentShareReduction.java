/*
 * One void call taking session_uid and proCode strings, returning nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取分享减免金额
 */
public interface I_GetAgentShareReduction {
    void getGetAgentShareReductio(String session_uid, String proCode);
}
