/*
 * Callbacks that give a view a list of red-envelope beans on success, or a code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.UserEnvelopesBean;

import java.util.List;

/**
 * 红包接口：视图回调
 */
public interface V_UserEnvelopes {
    void getUserEnvelopes_fail(int errorcode, String message);
    void getUserEnvelopes_success(List<UserEnvelopesBean> list);
    void user_token(int errorcode, String message);
}
