/*
 * Looks up agent information for a user and shop and reports it to a V_GetAgent1 view.
 * getGetAgent1 fills a GetAgentModel with both ids, sends it via HttpHelper.requestGetBySyn to
 * RequestUrl.getAgent1, and the callback maps the body to a GetAgentBean. Empty or unmappable
 * bodies go to the callback's onFailed with status 1, so the view's fail method receives both
 * transport and content errors.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.GetAgentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetAgent1;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgent1;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetAgent1Persenter implements I_GetAgent1 {
    V_GetAgent1 getAgent;
    GetAgentModel agentModel;

    public GetAgent1Persenter(V_GetAgent1 getAgent) {
        this.getAgent = getAgent;
    }

    @Override
    public void getGetAgent1(String userId, String shopId) {
        // The model type comes from the root model package, not the shopping one, and is rebuilt
        // on each call.
        agentModel = new GetAgentModel();
        agentModel.setUserId(userId);
        agentModel.setShopId(shopId);
        HttpHelper.requestGetBySyn(RequestUrl.getAgent1, agentModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    GetAgentBean ls_bean = JsonUtility.fromBean(result, GetAgentBean.class);
                    if (ls_bean != null) {
                        getAgent.getGetAgent1_success(ls_bean);
                    } else {
                        // Status 1 with the raw body marks a reply that fromBean could not map;
                        // the exact "[]" case below gives the same pair.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                getAgent.getGetAgent1_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getAgent.user_token(status, message);
            }
        });
    }
}
