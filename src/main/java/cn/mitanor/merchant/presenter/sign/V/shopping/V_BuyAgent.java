/*
 * A view implements these to get a BuyAgentBean on success, or an error code and text otherwise.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.BuyAgentBean;

/**
 * 购买代理商：视图回调
 */
public interface V_BuyAgent {
    void getBuyAgent_fail(int errorcode, String message);
    void getBuyAgent_success(BuyAgentBean bean);
    void user_token(int errorcode, String message);
}
