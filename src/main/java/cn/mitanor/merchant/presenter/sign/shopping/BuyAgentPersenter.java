/*
 * Fetches agent-purchase data for one user by sending a BuyAgentModel holding only the user id
 * through HttpHelper.requestGetBySyn to RequestUrl.buyagent. A reply other than "[]" that parses
 * into a non-null BuyAgentBean is handed to getBuyAgent_success. Otherwise the view gets
 * getBuyAgent_fail with status 1 and a fixed no-data message instead of the server body. Token
 * callbacks go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.BuyAgentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BuyAgentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BuyAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BuyAgent;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 购买代理
 */
public class BuyAgentPersenter implements I_BuyAgent {
    /**
     * Package-private; replaced by each setBuyAgent call.
     */
    BuyAgentModel agentModel;
    V_BuyAgent buyAgent;

    public BuyAgentPersenter(V_BuyAgent buyAgent){
        this.buyAgent = buyAgent;
    }

    @Override
    public void setBuyAgent(String userId) {
        agentModel = new BuyAgentModel();
        agentModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.buyagent, agentModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if(!result.equals("[]")){
                    BuyAgentBean ls_bean = JsonUtility.fromBean(result, BuyAgentBean.class);

                    if (ls_bean!=null) {
                        buyAgent.getBuyAgent_success(ls_bean);
                    } else {
                        // Both local failure branches send the same fixed text, so the view cannot
                        // tell an empty reply from one that failed to parse. Network failures
                        // still carry the server's own status and message.
                        onFailed(1,"暂无数据");
                    }
                }else{
                    onFailed(1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int status, String message) {
                buyAgent.getBuyAgent_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                buyAgent.user_token(status,message);
            }
        });
    }
}
