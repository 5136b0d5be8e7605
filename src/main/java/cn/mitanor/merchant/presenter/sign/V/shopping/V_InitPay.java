/*
 * Callbacks that give a view one payment bean for an order, or a code and message on failure or
 * through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitPayBean;

/**
 * 下单支付接口：视图回调
 */
public interface V_InitPay {
    void getInitPay_fail(int errorcode, String message);
    void getInitPay_success(InitPayBean bean);
    void user_token(int errorcode, String message);
}
