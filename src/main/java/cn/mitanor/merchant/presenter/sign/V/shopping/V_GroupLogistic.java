/*
 * Callbacks that give a view one group-buy shipping bean on success, or a code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GroupLogisticBean;

/**
 * 拼团发货：视图回调
 */
public interface V_GroupLogistic {
    void getGroupLogistic_fail(int errorcode, String message);
    void getGroupLogistic_success(GroupLogisticBean bean);
    void user_token(int errorcode, String message);
}
