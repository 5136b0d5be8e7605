/*
 * Success carries one GetAgentBean; failure and user_token carry an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentBean;

/**
 * 获取代理商信息：视图回调
 */
public interface V_GetAgent1 {
    void getGetAgent1_fail(int errorcode, String message);
    void getGetAgent1_success(GetAgentBean bean);
    void user_token(int errorcode, String message);
}
