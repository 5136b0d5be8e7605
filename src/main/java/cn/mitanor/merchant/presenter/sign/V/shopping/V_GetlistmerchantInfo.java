/*
 * Success reuses GetlistmerchantBean, the type V_Getlistmerchant also receives; fail and
 * user_token give an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;

/**
 * 二楼商家列表：视图回调
 */
public interface V_GetlistmerchantInfo {
    void getGetlistmerchantInfo_fail(int errorcode, String message);
    void getGetlistmerchantInfo_success(GetlistmerchantBean bean);
    void user_token(int errorcode, String message);
}
