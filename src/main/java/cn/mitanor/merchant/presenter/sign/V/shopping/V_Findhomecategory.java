/*
 * Success delivers a List of FindhomecategoryBean to the view; failure and user_token report an
 * int code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.FindhomecategoryBean;

import java.util.List;

/**
 * 获取商品相关类别：视图回调
 */
public interface V_Findhomecategory {
    void getFindhomecategory_fail(int errorcode, String message);
    void getFindhomecategory_success(List<FindhomecategoryBean> list);
    void user_token(int errorcode, String message);
}
