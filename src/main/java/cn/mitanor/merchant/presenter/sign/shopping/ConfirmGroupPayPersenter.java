/*
 * Sends an order id and pay password to RequestUrl.confirmGroupPay and passes the outcome to a
 * V_ConfirmGroupPay view. setConfirmGroupPay builds a fresh ConfirmGroupPayModel on each call and
 * hands it to HttpHelper.requestGetBySyn. The callback forwards the raw success string, the
 * failure status and message, or the user_token call, unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConfirmGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ConfirmGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmGroupPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ConfirmGroupPayPersenter implements I_ConfirmGroupPay {

    /**
     * Reassigned on every call, so it reflects only the last request built. The callback never
     * reads it.
     */
    ConfirmGroupPayModel groupPayModel;

    V_ConfirmGroupPay groupPay;

    public ConfirmGroupPayPersenter(V_ConfirmGroupPay groupPay) {
        this.groupPay = groupPay;
    }

    @Override
    public void setConfirmGroupPay(String orderId, String payPassword) {

        groupPayModel = new ConfirmGroupPayModel();

        groupPayModel.setOrderId(orderId);
        groupPayModel.setPayPassword(payPassword);

        HttpHelper.requestGetBySyn(RequestUrl.confirmGroupPay, groupPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                groupPay.getConfirmGroupPay_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                groupPay.getConfirmGroupPay_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                groupPay.user_token(status,message);
            }
        });

    }
}
