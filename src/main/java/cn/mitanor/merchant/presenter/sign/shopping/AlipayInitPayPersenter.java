/*
 * Sends an order id to RequestUrl.alipayInitPay and reports the outcome to a V_AlipayInitPay view.
 * setAlipayInitPay stores the id in a fresh ApplyInfoModel, the same model type that
 * ApplyInfoPersenter uses, and calls HttpHelper.requestGetBySyn. The callback forwards the raw
 * reply, the failure status and message, and onSacveToken results unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ApplyInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AlipayInitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AlipayInitPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AlipayInitPayPersenter implements I_AlipayInitPay {
    ApplyInfoModel applyModel;
    V_AlipayInitPay apply;

    public AlipayInitPayPersenter(V_AlipayInitPay apply) {
        this.apply = apply;
    }

    @Override
    public void setAlipayInitPay(String orderId) {
        applyModel = new ApplyInfoModel();
        // Only the order id is set, and the other fields of ApplyInfoModel keep whatever values a
        // new instance has.
        applyModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.alipayInitPay, applyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                apply.getAlipayInitPay_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                apply.getAlipayInitPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                apply.user_token(status, message);
            }

        });
    }

}
