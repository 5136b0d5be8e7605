/*
 * A view implements these to receive one ContextShowShopInFoBean on success, or an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowShopInFoBean;

/**
 * 上下文信息：视图回调
 */
public interface V_ContextShowShopInFo {
    void getContextShowShopInFo_fail(int errorcode, String message);
    void getContextShowShopInFo_success(ContextShowShopInFoBean bean);
    void user_token(int errorcode, String message);
}
