/*
 * Two callbacks, with no user_token callback, giving a view either a WeChat agent-payment bean or
 * a failure code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.WeixinpayAgentPayBean;

/**
 * 微信支付接口：视图回调
 */
public interface V_WeiXinAgentPay {
    void getWeixinpayAgentPay_fail(int errorcode, String message);
    void getWeixinpayAgentPay_success(WeixinpayAgentPayBean bean);
}
