/*
 * Outcome callbacks for one call, with a raw string on success rather than a bean.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取申请代理商：视图回调
 */
public interface V_GetAgent {
    void getGetAgent_fail(int errorcode, String message);
    void getGetAgent_success(String result);
    void user_token(int errorcode, String message);
}
