/*
 * Success delivers one GetlistmerchantBean, the same type V_GetlistmerchantInfo receives; errors
 * bring a code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;

/**
 * 查询活动列表：视图回调
 */
public interface V_Getlistmerchant {
    void getGetlistmerchant_fail(int errorcode, String message);
    void getGetlistmerchant_success(GetlistmerchantBean bean);
    void user_token(int errorcode, String message);
}
