package cn.mitanor.merchant.bean.shopping;

/**
 * 代理微信支付参数, 与 WeixinpayInitPayBean 同样
 */
public class WeixinpayAgentPayBean extends WeixinpayInitPayBean {
}
