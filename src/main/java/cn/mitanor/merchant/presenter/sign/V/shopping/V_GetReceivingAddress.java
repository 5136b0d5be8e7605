/*
 * Callbacks where success carries one GetReceivingAddressBean and both error paths carry an int
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetReceivingAddressBean;

/**
 * 获取收货地址：视图回调
 */
public interface V_GetReceivingAddress {
    void getGetReceivingAddress_fail(int errorcode, String message);
    void getGetReceivingAddress_success(GetReceivingAddressBean bean);
    void user_token(int errorcode, String message);
}
