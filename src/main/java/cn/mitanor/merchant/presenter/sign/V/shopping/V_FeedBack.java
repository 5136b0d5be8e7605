/*
 * Success gives only a result string; fail and user_token give an int code and text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 反馈：视图回调
 */
public interface V_FeedBack {
    void getFeedBack_fail(int errorcode, String message);
    void getFeedBack_success(String result);
    void user_token(int errorcode, String message);
}
