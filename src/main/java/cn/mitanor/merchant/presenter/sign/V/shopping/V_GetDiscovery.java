/*
 * Success passes a List of GetDiscoveryBean; fail and user_token each pass an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscoveryBean;

import java.util.List;

/**
 * 推荐数据接口：视图回调
 */
public interface V_GetDiscovery {
    void getGetDiscovery_fail(int errorcode, String message);
    void getGetDiscovery_success(List<GetDiscoveryBean> list);
    void user_token(int errorcode, String message);
}
