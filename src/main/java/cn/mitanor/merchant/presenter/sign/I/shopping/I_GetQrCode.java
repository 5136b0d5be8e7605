/*
 * Declares one void call whose only input is a session id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取新的二维码
 */
public interface I_GetQrCode {
    void getGetQrCode(String sessionUid);
}
