/*
 * Success gives a raw result string; fail and user_token give an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取退款帮助信息：视图回调
 */
public interface V_GetRefundHelp {
    void getGetRefundHelp_fail(int errorcode, String message);
    void getGetRefundHelp_success(String result);
    void user_token(int errorcode, String message);
}
