/*
 * Creates an agent order on the server and hands the outcome to a V_InitOrderAgent view.
 * setInitOrderAgent packs agent id, user id and total amount into a new InitOrderAgentModel and
 * posts it to RequestUrl.initOrderAgent with HttpHelper.post. A non-empty reply is parsed into an
 * InitOrderAgentBean. A parsed bean goes to getInitOrderAgent_success, and every other outcome
 * goes to getInitOrderAgent_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderAgentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InitOrderAgentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InitOrderAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitOrderAgent;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 代理创建订单
 */
public class InitOrderAgentPersenter implements I_InitOrderAgent {

    InitOrderAgentModel orderModel;
    V_InitOrderAgent orderAgent;

    public InitOrderAgentPersenter(V_InitOrderAgent orderAgent) {
        this.orderAgent = orderAgent;
    }

    @Override
    public void setInitOrderAgent(String agentId, String userId, String totalAmount) {

        // All three values are passed as the strings given, and the amount is not checked or
        // converted here, so the caller must format it.
        orderModel = new InitOrderAgentModel();
        orderModel.setAgentId(agentId);
        orderModel.setUserId(userId);
        orderModel.setTotalAmount(totalAmount);

        HttpHelper.post(RequestUrl.initOrderAgent, orderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // A reply of exactly "[]" and a reply that JsonUtility turns into null both fail
                // with code 6 and the raw reply as the message.
                if (!result.equals("[]")) {
                    InitOrderAgentBean sysUser = JsonUtility.fromBean(result, InitOrderAgentBean.class);
                    if (sysUser != null) {
                        orderAgent.getInitOrderAgent_success(sysUser);
                    } else {
                        orderAgent.getInitOrderAgent_fail(6, result);
                    }
                } else {
                    orderAgent.getInitOrderAgent_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Request failures keep HttpHelper's own status, which lets the view tell them
                // apart from the two code 6 cases above.
                orderAgent.getInitOrderAgent_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
            }
        });
    }
}
