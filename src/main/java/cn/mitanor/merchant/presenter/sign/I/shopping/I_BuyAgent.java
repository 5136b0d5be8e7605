/*
 * Declares one void call whose only input is a session id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 购买代理商
 */
public interface I_BuyAgent {
    void setBuyAgent(String sessionUid);
}
