/*
 * Declares one void call whose only input is a city string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取快速自提活动banner图
 */
public interface I_GetBanner {
    void getGetBanner(String city);
}
