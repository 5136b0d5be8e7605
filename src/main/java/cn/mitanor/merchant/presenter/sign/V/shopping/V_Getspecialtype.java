/*
 * Success delivers a List of GetspecialtypeBean; fail and user_token each report an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetspecialtypeBean;

import java.util.List;

/**
 * 特色商家添加：视图回调
 */
public interface V_Getspecialtype {
    void getGetspecialtype_fail(int errorcode, String message);
    void getGetspecialtype_success(List<GetspecialtypeBean> list);
    void user_token(int errorcode, String message);
}
