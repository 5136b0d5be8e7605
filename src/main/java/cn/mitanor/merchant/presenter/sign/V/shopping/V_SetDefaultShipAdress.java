/*
 * Callbacks that report setting the default address as a result string, a failure, or a user_token
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 修改默认收获地址：视图回调
 */
public interface V_SetDefaultShipAdress {
    void getSetDefaultShipAdress_fail(int errorcode, String message);
    void getSetDefaultShipAdress_success(String result);
    void user_token(int errorcode, String message);
}
