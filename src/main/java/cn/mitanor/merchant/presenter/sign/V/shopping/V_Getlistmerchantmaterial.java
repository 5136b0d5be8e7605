/*
 * Success delivers a List of GetlistmerchantmaterialBean; fail and user_token each report an int
 * error code along with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantmaterialBean;

import java.util.List;

/**
 * 申请素材：视图回调
 */
public interface V_Getlistmerchantmaterial {
    void getGetlistmerchantmaterial_fail(int errorcode, String message);
    void getGetlistmerchantmaterial_success(List<GetlistmerchantmaterialBean> list);
    void user_token(int errorcode, String message);
}
