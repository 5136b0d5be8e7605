/*
 * Sends an order id to RequestUrl.alipayAgent and reports the outcome to a V_AliPayAgent view.
 * setAliPayInitGroupPay, the method that I_AliPayInitGroupPay requires, fills an
 * AliPayInitGroupPayModel with the id and calls HttpHelper.requestGetBySyn. The callback passes
 * the raw reply, the failure status and message, and onSacveToken results straight to the view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AliPayInitGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AliPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AliPayAgent;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AliPayAgentPersenter implements I_AliPayInitGroupPay {
    AliPayInitGroupPayModel applyModel;
    V_AliPayAgent apply;

    public AliPayAgentPersenter(V_AliPayAgent apply) {
        this.apply = apply;
    }

    @Override
    public void setAliPayInitGroupPay(String orderId) {
        applyModel = new AliPayInitGroupPayModel();
        applyModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.alipayAgent, applyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply is not parsed here, so the view receives the exact response text.
                apply.getAliPayAgent_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                apply.getAliPayAgent_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                apply.user_token(status, message);
            }
        });
    }
}
