/*
 * View callbacks for a list outcome: success gives a List of GetDiscoveryTypeBean, errors give an
 * int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscoveryTypeBean;

import java.util.List;

/**
 * 获取推荐类别：视图回调
 */
public interface V_GetDiscoveryType {
    void getGetDiscoveryType_fail(int errorcode, String message);
    void getGetDiscoveryType_success(List<GetDiscoveryTypeBean> list);
    void user_token(int errorcode, String message);
}
