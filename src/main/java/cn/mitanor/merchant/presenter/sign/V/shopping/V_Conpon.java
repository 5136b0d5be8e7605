/*
 * Callbacks where success carries one ConponBean and failures carry an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ConponBean;

/**
 * 折扣券展示：视图回调
 */
public interface V_Conpon {
    void getConpon_fail(int errorcode, String message);
    void getConpon_success(ConponBean bean);
    void user_token(int errorcode, String message);
}
