/*
 * Success delivers a List of GetmerchantListBean to the view; fail and user_token report an int
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetmerchantListBean;

import java.util.List;

/**
 * 商家列表：视图回调
 */
public interface V_GetmerchantList {
    void getGetmerchantList_fail(int errorcode, String message);
    void getGetmerchantList_success(List<GetmerchantListBean> list);
    void user_token(int errorcode, String message);
}
