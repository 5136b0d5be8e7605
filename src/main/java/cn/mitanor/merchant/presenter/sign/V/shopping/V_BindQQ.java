/*
 * Callbacks where success carries only a result string and failures carry a code plus message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 绑定QQ：视图回调
 */
public interface V_BindQQ {
    void getBindQQ_fail(int errorcode, String message);
    void getBindQQ_success(String result);
    void user_token(int errorcode, String message);
}
