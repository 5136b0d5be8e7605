/*
 * Two callbacks, with no user_token callback, giving a view either an agent-payment bean or a
 * failure code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitAgentPayBean;

/**
 * 商家代理申请：视图回调
 */
public interface V_InitAgentPay {
    void getInitAgentPay_fail(int errorcode, String message);
    void getInitAgentPay_success(InitAgentPayBean bean);
}
