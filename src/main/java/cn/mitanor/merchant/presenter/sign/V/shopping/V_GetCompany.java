/*
 * Callbacks whose success value is a raw string, not a parsed bean.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 获取物流公司类别：视图回调
 */
public interface V_GetCompany {
    void getGetCompany_fail(int errorcode, String message);
    void getGetCompany_success(String result);
    void user_token(int errorcode, String message);
}
