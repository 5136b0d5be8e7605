/*
 * List result callbacks: success receives a List of GetDiscountPushBean, failure and user_token an
 * int code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscountPushBean;

import java.util.List;

/**
 * 获取包县商家the get cheap：视图回调
 */
public interface V_GetDiscountPush {
    void getGetDiscountPush_fail(int errorcode, String message);
    void getGetDiscountPush_success(List<GetDiscountPushBean> list);
    void user_token(int errorcode, String message);
}
