/*
 * Fetches share-money data for a goods item and user and reports it to a V_GetAgentShareMoney
 * view. getGetAgentShareMoney places both ids in a new GetAgentShareMoneyModel, sends it through
 * HttpHelper.requestGetBySyn, and the callback maps the reply to a GetAgentShareMoneyBean. Content
 * problems call the view's fail method directly with status 6 instead of going through onFailed,
 * so the view uses one method for all errors but sees a separate status for empty or unmappable
 * bodies.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentShareMoneyBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetAgentShareMoneyModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetAgentShareMoney;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgentShareMoney;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetAgentShareMoneyPersenter implements I_GetAgentShareMoney {
    V_GetAgentShareMoney agentShareMoney;
    /**
     * Replaced on each request; only the latest goods and user ids are kept.
     */
    GetAgentShareMoneyModel agentShareMoneyModel;

    public GetAgentShareMoneyPersenter(V_GetAgentShareMoney agentShareMoney) {
        this.agentShareMoney = agentShareMoney;
    }

    @Override
    public void getGetAgentShareMoney(String goodsId, String userId) {
        agentShareMoneyModel = new GetAgentShareMoneyModel();
        agentShareMoneyModel.setGoodsId(goodsId);
        agentShareMoneyModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getAgentShareMoney, agentShareMoneyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body and a null parse result both give status 6 with the raw text,
                // so the status alone does not tell the view which of the two happened.
                if (!result.equals("[]")) {
                    GetAgentShareMoneyBean sysUser = JsonUtility.fromBean(result, GetAgentShareMoneyBean.class);
                    if (sysUser != null) {
                        agentShareMoney.getGetAgentShareMoney_success(sysUser);
                    } else {
                        agentShareMoney.getGetAgentShareMoney_fail(6, result);
                    }
                } else {
                    agentShareMoney.getGetAgentShareMoney_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                agentShareMoney.getGetAgentShareMoney_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                agentShareMoney.user_token(status, message);
            }
        });
    }
}
