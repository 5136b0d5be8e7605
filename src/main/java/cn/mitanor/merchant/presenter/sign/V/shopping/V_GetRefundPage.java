/*
 * Success delivers one GetRefundPageBean to the view; failure and user_token report an int code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetRefundPageBean;

/**
 * 是否有可以退款的钱：视图回调
 */
public interface V_GetRefundPage {
    void getGetRefundPage_fail(int errorcode, String message);
    void getGetRefundPage_success(GetRefundPageBean bean);
    void user_token(int errorcode, String message);
}
