/*
 * Success delivers a List of GetallcltybycitycodeBean; failure and user_token report an int error
 * code together with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;

import java.util.List;

/**
 * 获取本市的所有县：视图回调
 */
public interface V_Getallcltybycitycode {
    void getGetallcltybycitycode_fail(int errorcode, String message);
    void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> list);
    void user_token(int errorcode, String message);
}
