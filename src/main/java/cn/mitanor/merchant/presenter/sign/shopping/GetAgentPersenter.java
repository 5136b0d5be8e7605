/*
 * Requests RequestUrl.getAgent with no parameters and hands the raw response text to a V_GetAgent
 * view. Failures and onSacveToken calls are forwarded with their status and message, and no JSON
 * parsing happens here.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgent;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetAgentPersenter implements I_GetAgent {
    V_GetAgent getAgent;

    public GetAgentPersenter(V_GetAgent getAgent) {
        this.getAgent = getAgent;
    }

    @Override
    public void getGetAgent() {
        // null is passed as the request model because no parameters are sent; the view is left to
        // interpret the body.
        HttpHelper.requestGetBySyn(RequestUrl.getAgent, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                getAgent.getGetAgent_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                getAgent.getGetAgent_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getAgent.user_token(status, message);
            }
        });
    }
}
