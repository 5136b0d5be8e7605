/*
 * Callbacks that give a view one order bean once an order is placed, or a code and message
 * otherwise.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderBean;

/**
 * 下单：视图回调
 */
public interface V_InItOrder {
    void getInItOrder_fail(int errorcode, String message);
    void getInItOrder_success(InitOrderBean bean);
    void user_token(int errorcode, String message);
}
