/*
 * Two callbacks, with no user_token callback, giving a view either a group-order bean or a failure
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderGruopBean;

/**
 * 拼团下单：视图回调
 */
public interface V_InitOrderGruop {
    void getInitOrderGruop_fail(int errorcode, String message);
    void getInitOrderGruop_success(InitOrderGruopBean bean);
}
