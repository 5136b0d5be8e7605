/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取成为代理商协议
 */
public interface I_GetAgreement {
    void getGetAgreement();
}
