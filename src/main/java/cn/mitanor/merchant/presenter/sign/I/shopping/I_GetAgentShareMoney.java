/*
 * One void call taking session_uid and an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 购买代理商时享受的费用
 */
public interface I_GetAgentShareMoney {
    void getGetAgentShareMoney(String session_uid, String id);
}
