/*
 * Success passes a single GetAgentShareReductionBean to the view; fail and user_token pass an int
 * code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentShareReductionBean;

/**
 * 获取分享减免金额：视图回调
 */
public interface V_GetAgentShareReduction {
    void getGetAgentShareReduction_fail(int errorcode, String message);
    void getGetAgentShareReduction_success(GetAgentShareReductionBean bean);
    void user_token(int errorcode, String message);
}
