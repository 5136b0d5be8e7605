/*
 * Sends an order id to the weixinpay endpoint and parses the reply into a WeixinpayAgentPayBean
 * for a V_WeiXinAgentPay view, while exposing the I_WeixinpayInitPay entry point. Parsed beans go
 * to getWeixinpayAgentPay_success. Empty or unparsable bodies go through onFailed to
 * getWeixinpayAgentPay_fail with the raw body as the message. Token-status replies reach no view
 * method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.WeixinpayAgentPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.WeixinpayInitPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_WeixinpayInitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeiXinAgentPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class WeiXinAgentPayPersenter implements I_WeixinpayInitPay {
    WeixinpayInitPayModel weixinpayInitPayModel;
    V_WeiXinAgentPay weixinpayInitPay;
    public WeiXinAgentPayPersenter(V_WeiXinAgentPay weixinpayInitPay) {
        this.weixinpayInitPay = weixinpayInitPay;
    }

    @Override
    public void getWeixinpayInitPay(String orderId) {

        // Each call replaces the stored model with a new one holding only the given order id.
        weixinpayInitPayModel = new WeixinpayInitPayModel();
        weixinpayInitPayModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.weixinpay, weixinpayInitPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" skips parsing and is failed with status 1.
                if(!result.equals("[]")) {
                    WeixinpayAgentPayBean ls_bean = JsonUtility.fromBean(result, WeixinpayAgentPayBean.class);
                    if (ls_bean != null) {
                        weixinpayInitPay.getWeixinpayAgentPay_success(ls_bean);
                    } else {
                        // Both failure paths pass the raw body as the message, so the view
                        // receives "[]" or the unparsable text itself.
                        onFailed(1, result);
                    }
                }
                else
                {   onFailed(1, result);

                }
            }

            @Override
            public void onFailed(int status, String message) {
                weixinpayInitPay.getWeixinpayAgentPay_fail(status, message);
            }

            // Token-status replies are ignored here, so the view gets neither a success nor a fail
            // call for them.
            @Override
            public void onSacveToken(int status, String message) {
            }
        });

    }
}
