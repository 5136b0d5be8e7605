/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取推荐类别
 */
public interface I_GetDiscoveryType {
    void getGetDiscoveryType();
}
