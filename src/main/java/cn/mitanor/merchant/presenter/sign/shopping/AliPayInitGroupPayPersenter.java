/*
 * Sends an order id to RequestUrl.alipayinitGroupPay and reports the outcome to a
 * V_AliPayInitGroupPay view. setAliPayInitGroupPay builds a new AliPayInitGroupPayModel with that
 * id and passes it to HttpHelper.requestGetBySyn. The callback forwards the raw success text, the
 * failure status and message, and onSacveToken results to the matching view methods.
 * AliPayAgentPersenter uses the same interface and model type and differs only in URL and view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AliPayInitGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AliPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AliPayInitGroupPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AliPayInitGroupPayPersenter implements I_AliPayInitGroupPay {
    AliPayInitGroupPayModel applyModel;
    V_AliPayInitGroupPay apply;

    public AliPayInitGroupPayPersenter(V_AliPayInitGroupPay apply) {
        this.apply = apply;
    }

    @Override
    public void setAliPayInitGroupPay(String orderId) {
        applyModel = new AliPayInitGroupPayModel();
        applyModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.alipayinitGroupPay, applyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                apply.getAliPayInitGroupPay_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                apply.getAliPayInitGroupPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                apply.user_token(status, message);
            }
        });
    }

}
