/*
 * Sends an order id and pay password to RequestUrl.confirmPay and reports back to a V_ConfirmPay
 * view. setConfirmPay copies both values into a new ConfirmPayModel and hands it to
 * HttpHelper.requestGetBySyn. The callback passes each outcome to exactly one view method: the raw
 * result, the failure status and message, or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConfirmPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ConfirmPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ConfirmPayPersenter implements I_ConfirmPay {

    ConfirmPayModel confirmPayModel;

    V_ConfirmPay confirmPay;

    public ConfirmPayPersenter(V_ConfirmPay confirmPay) {
        this.confirmPay = confirmPay;
    }

    @Override
    public void setConfirmPay(String orderId, String payPassword) {

        confirmPayModel = new ConfirmPayModel();

        confirmPayModel.setOrderId(orderId);
        confirmPayModel.setPayPassword(payPassword);

        // The response is not checked here, so even an empty or "[]" body that arrives through
        // onSuccess reaches getConfirmPay_success.
        HttpHelper.requestGetBySyn(RequestUrl.confirmPay, confirmPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                confirmPay.getConfirmPay_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                confirmPay.getConfirmPay_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmPay.user_token(status,message);
            }
        });

    }
}
