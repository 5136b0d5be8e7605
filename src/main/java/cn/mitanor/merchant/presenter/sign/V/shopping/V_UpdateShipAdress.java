/*
 * Callbacks that report an address change as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 修改收获地址：视图回调
 */
public interface V_UpdateShipAdress {
    void getUpdateShipAdress_fail(int errorcode, String message);
    void getUpdateShipAdress_success(String result);
    void user_token(int errorcode, String message);
}
