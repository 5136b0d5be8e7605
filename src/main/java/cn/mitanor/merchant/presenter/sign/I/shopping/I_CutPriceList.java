/*
 * Declares one void call whose only input is a session id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取个人中心的砍价数据
 */
public interface I_CutPriceList {
    void setCutPriceList(String sessionUid);
}
