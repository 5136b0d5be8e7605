/*
 * Success passes a single GetlistrecommedBean; failure and user_token pass an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistrecommedBean;

/**
 * 文章转发：视图回调
 */
public interface V_Getlistrecommed {
    void getGetlistrecommed_fail(int errorcode, String message);
    void getGetlistrecommed_success(GetlistrecommedBean bean);
    void user_token(int errorcode, String message);
}
