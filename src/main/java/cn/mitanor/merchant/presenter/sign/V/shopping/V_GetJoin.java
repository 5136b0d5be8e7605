/*
 * Success reports a plain result string; both error callbacks take an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取申请联盟加入的数据：视图回调
 */
public interface V_GetJoin {
    void getGetJoin_fail(int errorcode, String message);
    void getGetJoin_success(String result);
    void user_token(int errorcode, String message);
}
