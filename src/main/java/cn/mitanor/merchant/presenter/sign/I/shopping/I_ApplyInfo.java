/*
 * Declares one void call whose only input is a session id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 申请数据初始化
 */
public interface I_ApplyInfo {
    void setApplyInfo(String sessionUid);
}
