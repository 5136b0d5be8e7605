/*
 * Success hands the view one GetConfirmOrderBean; errors arrive as an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetConfirmOrderBean;

/**
 * 判断订单能否支付：视图回调
 */
public interface V_GetConfirmOrder {
    void getGetConfirmOrder_fail(int errorcode, String message);
    void getGetConfirmOrder_success(GetConfirmOrderBean bean);
    void user_token(int errorcode, String message);
}
