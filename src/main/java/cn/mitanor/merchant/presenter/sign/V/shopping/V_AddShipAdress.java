/*
 * Reports an add-address request to the view: a failure code and message, a result string, or
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 添加用户自提地址：视图回调
 */
public interface V_AddShipAdress {
    void getAddShipAdress_fail(int errorcode, String message);
    void getAddShipAdress_success(String result);
    void user_token(int errorcode, String message);
}
