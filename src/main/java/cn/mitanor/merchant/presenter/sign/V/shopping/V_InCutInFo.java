/*
 * Callbacks that give a view one transfer-info bean, or a code and message on failure or through
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InCutInfoBean;

/**
 * 站内转账：视图回调
 */
public interface V_InCutInFo {
    void getInCutInFo_fail(int errorcode, String message);
    void getInCutInFo_success(InCutInfoBean bean);
    void user_token(int errorcode, String message);
}
