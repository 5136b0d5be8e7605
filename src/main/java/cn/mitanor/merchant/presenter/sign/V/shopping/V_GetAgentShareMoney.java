/*
 * View callbacks where success delivers one GetAgentShareMoneyBean and both error paths an int
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentShareMoneyBean;

/**
 * 购买代理商时享受的费用：视图回调
 */
public interface V_GetAgentShareMoney {
    void getGetAgentShareMoney_fail(int errorcode, String message);
    void getGetAgentShareMoney_success(GetAgentShareMoneyBean bean);
    void user_token(int errorcode, String message);
}
