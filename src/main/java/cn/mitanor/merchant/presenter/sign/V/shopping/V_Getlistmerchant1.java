/*
 * Success delivers one Getlistmerchant1Bean to the view; fail and user_token deliver an int code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.Getlistmerchant1Bean;

/**
 * 推送界面商品展示：视图回调
 */
public interface V_Getlistmerchant1 {
    void getGetlistmerchant1_fail(int errorcode, String message);
    void getGetlistmerchant1_success(Getlistmerchant1Bean bean);
    void user_token(int errorcode, String message);
}
