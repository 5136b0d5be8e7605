/*
 * Success delivers one ConfirmorderBean to the view; failure and user_token each report an int
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ConfirmorderBean;

/**
 * 首次支付 查询最新数据 ：金额、优惠券：视图回调
 */
public interface V_Confirmorder {
    void getConfirmorder_fail(int errorcode, String message);
    void getConfirmorder_success(ConfirmorderBean bean);
    void user_token(int errorcode, String message);
}
