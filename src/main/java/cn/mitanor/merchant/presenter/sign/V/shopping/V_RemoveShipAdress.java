/*
 * Callbacks that report an address removal as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 删除地址：视图回调
 */
public interface V_RemoveShipAdress {
    void getRemoveShipAdress_fail(int errorcode, String message);
    void getRemoveShipAdress_success(String result);
    void user_token(int errorcode, String message);
}
