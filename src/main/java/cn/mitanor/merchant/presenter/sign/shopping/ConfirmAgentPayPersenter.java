/*
 * Sends an order id and pay password to RequestUrl.confirmAgentPay and relays the reply to a
 * V_ConfirmAgentPay view. setConfirmAgentPay fills a new ConfirmGroupPayModel, the same model type
 * that ConfirmGroupPayPersenter uses, and passes it to HttpHelper.requestGetBySyn. The callback
 * maps the success, failure and token outcomes onto the view's three methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConfirmGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ConfirmAgentPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmAgentPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ConfirmAgentPayPersenter implements I_ConfirmAgentPay {

    ConfirmGroupPayModel groupPayModel;

    V_ConfirmAgentPay agentPay;

    public ConfirmAgentPayPersenter(V_ConfirmAgentPay agentPay) {
        this.agentPay = agentPay;
    }

    @Override
    public void setConfirmAgentPay(String orderId, String payPassword) {

        groupPayModel = new ConfirmGroupPayModel();

        groupPayModel.setOrderId(orderId);
        groupPayModel.setPayPassword(payPassword);

        // On success the view gets the raw result string. Unlike the list presenters in this
        // package, nothing here checks for "[]" or parses JSON.
        HttpHelper.requestGetBySyn(RequestUrl.confirmAgentPay, groupPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                agentPay.getConfirmAgentPay_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                agentPay.getConfirmAgentPay_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                agentPay.user_token(status,message);
            }
        });
    }
}
