/*
 * Success delivers a List of GetDetailsRuleListBean; fail and user_token both pass an int error
 * code and message text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetDetailsRuleListBean;

import java.util.List;

/**
 * 获取快速自提可用的省份：视图回调
 */
public interface V_GetDetailsRuleList {
    void getGetDetailsRuleList_fail(int errorcode, String message);
    void getGetDetailsRuleList_success(List<GetDetailsRuleListBean> list);
    void user_token(int errorcode, String message);
}
