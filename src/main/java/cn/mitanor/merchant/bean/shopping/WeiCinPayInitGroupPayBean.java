package cn.mitanor.merchant.bean.shopping;

/**
 * 团购微信支付参数, 与 WeixinpayInitPayBean 同样
 */
public class WeiCinPayInitGroupPayBean extends WeixinpayInitPayBean {
}
