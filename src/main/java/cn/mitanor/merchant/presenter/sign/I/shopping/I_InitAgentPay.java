/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商家代理申请
 */

public interface I_InitAgentPay {

     void getInItAgentPay(String userId);
}
