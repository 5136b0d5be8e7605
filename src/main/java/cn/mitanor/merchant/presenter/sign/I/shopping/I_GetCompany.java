/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取物流公司类别
 */
public interface I_GetCompany {
    void getGetCompany();
}
