/*
 * Success hands the view a List of GetmerchanttypeBean; both error callbacks hand it an int code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetmerchanttypeBean;

import java.util.List;

/**
 * 商家类型：视图回调
 */
public interface V_Getmerchanttype {
    void getGetmerchanttype_fail(int errorcode, String message);
    void getGetmerchanttype_success(List<GetmerchanttypeBean> list);
    void user_token(int errorcode, String message);
}
