/*
 * Two callbacks, with no user_token callback, giving a view either a group-order payment bean or a
 * failure code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitGroupPayBean;

/**
 * 拼团下单：视图回调
 */
public interface V_InitGroupPay {
    void getInitGroupPay_fail(int errorcode, String message);
    void getInitGroupPay_success(InitGroupPayBean bean);
}
