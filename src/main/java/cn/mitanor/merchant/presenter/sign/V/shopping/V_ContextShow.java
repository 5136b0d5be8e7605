/*
 * Outcome callbacks for one request; success hands over a ContextShowBean, errors a code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowBean;

/**
 * 上下文查询：视图回调
 */
public interface V_ContextShow {
    void getContextShow_fail(int errorcode, String message);
    void getContextShow_success(ContextShowBean bean);
    void user_token(int errorcode, String message);
}
