/*
 * Callbacks that report a favourite check as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 用户是否收藏该商品：视图回调
 */
public interface V_Ifcollection {
    void getIfcollection_fail(int errorcode, String message);
    void getIfcollection_success(String result);
    void user_token(int errorcode, String message);
}
