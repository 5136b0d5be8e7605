/*
 * Callbacks for one request whose success result arrives as a plain string.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取成为代理商协议：视图回调
 */
public interface V_GetAgreement {
    void getGetAgreement_fail(int errorcode, String message);
    void getGetAgreement_success(String result);
    void user_token(int errorcode, String message);
}
