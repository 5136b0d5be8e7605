/*
 * Callbacks that give a view one WeChat order-payment bean on success, or a code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.WeixinpayInitPayBean;

/**
 * 微信支付接口：视图回调
 */
public interface V_WeixinpayInitPay {
    void getWeixinpayInitPay_fail(int errorcode, String message);
    void getWeixinpayInitPay_success(WeixinpayInitPayBean bean);
    void user_token(int errorcode, String message);
}
