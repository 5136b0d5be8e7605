/*
 * Two callbacks, with no user_token callback, giving a view either an agent-order bean or a
 * failure code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderAgentBean;

/**
 * 商品代理：视图回调
 */
public interface V_InitOrderAgent {
    void getInitOrderAgent_fail(int errorcode, String message);
    void getInitOrderAgent_success(InitOrderAgentBean bean);
}
