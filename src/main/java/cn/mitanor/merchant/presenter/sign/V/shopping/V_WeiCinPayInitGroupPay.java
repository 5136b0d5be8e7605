/*
 * Callbacks that give a view one WeChat group-order payment bean on success, or a code and message
 * on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.WeiCinPayInitGroupPayBean;

/**
 * 拼团下单微信支付：视图回调
 */
public interface V_WeiCinPayInitGroupPay {
    void geWeiCinPayInitGroupPay_fail(int errorcode, String message);
    void geWeiCinPayInitGroupPay_success(WeiCinPayInitGroupPayBean bean);
    void user_token(int errorcode, String message);
}
