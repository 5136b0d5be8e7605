/*
 * Callbacks that report a merchant share as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 商家分享接口：视图回调
 */
public interface V_Sharemerchant {
    void getSharemerchant_fail(int errorcode, String message);
    void getSharemerchant_success(String result);
    void user_token(int errorcode, String message);
}
