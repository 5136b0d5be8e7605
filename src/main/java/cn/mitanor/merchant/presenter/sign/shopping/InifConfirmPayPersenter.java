/*
 * Confirms payment of an order with a pay password and hands the server's raw reply to the view
 * given at construction. setInifConfirmPay puts the order id and password into a new
 * InifConfirmPayModel and posts it with HttpHelper.post to RequestUrl.InifConfirmPay.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InifConfirmPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InifConfirmPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InifConfirmPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class InifConfirmPayPersenter implements I_InifConfirmPay {
    /**
     * Replaced on each call; it keeps the latest order id and password in memory until the next
     * call replaces it.
     */
    InifConfirmPayModel payModel;
    V_InifConfirmPay initPay;
    public InifConfirmPayPersenter(V_InifConfirmPay initPay){
        this.initPay=initPay;
    }
    @Override
    public void setInifConfirmPay(String orderId, String payPassword) {
        payModel =new InifConfirmPayModel();
        payModel.setOrderId(orderId);
        payModel.setPayPassword(payPassword);
        // POST keeps the password out of the request URL.
        HttpHelper.post(RequestUrl.InifConfirmPay, payModel, new HttpResponseCallback() {
            // Any body counts as success and is passed on unparsed, so the view decides what the
            // reply means.
            @Override
            public void onSuccess(String result) {
                //成功
                initPay.getInifConfirmPay_success(result);
            }
            @Override
            public void onFailed(int status, String message) {
                initPay.getInifConfirmPay_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                initPay.user_token(status, message);
            }
        });
    }

}
