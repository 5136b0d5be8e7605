/*
 * Declares one void call with eight string inputs, from type and parent_id through email.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 添加用户自提地址
 */
public interface I_AddShipAdress {
    void getAddShipAdress(String type, String parent_id, String invoice_time, String invoice_num, String username, String phone, String address, String email);
}
