/*
 * Three callbacks: success with an unparsed result string, fail and user_token with an int code
 * and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取微信AC，得到openid：视图回调
 */
public interface V_GetCodeAccessToken {
    void getGetCodeAccessToken_fail(int errorcode, String message);
    void getGetCodeAccessToken_success(String result);
    void user_token(int errorcode, String message);
}
