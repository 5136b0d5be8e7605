/*
 * Success gives a result string; failure and user_token give an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取验证码：视图回调
 */
public interface V_GetCode {
    void getCode_fail(int errorcode, String message);
    void getCode_success(String result);
    void user_token(int errorcode, String message);
}
