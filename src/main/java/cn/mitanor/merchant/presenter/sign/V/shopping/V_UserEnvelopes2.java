/*
 * Callbacks that give a view a list of the second kind of red-envelope bean, or a code and message
 * on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.UserEnvelopes2Bean;

import java.util.List;

/**
 * 红包1接口：视图回调
 */
public interface V_UserEnvelopes2 {
    void getUserEnvelopes2_fail(int errorcode, String message);
    void getUserEnvelopes2_success(List<UserEnvelopes2Bean> list);
    void user_token(int errorcode, String message);
}
