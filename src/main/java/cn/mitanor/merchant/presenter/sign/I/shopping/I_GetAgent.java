/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取申请代理商
 */
public interface I_GetAgent {
    void getGetAgent();
}
