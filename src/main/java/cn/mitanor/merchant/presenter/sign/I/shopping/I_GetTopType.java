/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取物流公司顶级列表
 */
public interface I_GetTopType {
    void getGetTopType(String session_uid);
}
