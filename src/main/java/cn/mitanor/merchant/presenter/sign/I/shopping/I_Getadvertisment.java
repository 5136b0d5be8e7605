/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取配置广告
 */
public interface I_Getadvertisment {
    void getGetadvertisment(String session_uid);
}
