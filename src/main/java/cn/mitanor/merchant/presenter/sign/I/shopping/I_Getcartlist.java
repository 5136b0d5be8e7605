/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取已买列表
 */
public interface I_Getcartlist {
    void getGetcartlist(String session_uid);
}
