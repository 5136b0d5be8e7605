/*
 * Sends an order id to the weixinpayInitPay endpoint and parses the JSON reply into a
 * WeixinpayInitPayBean for the bound view. Parsed beans go to getWeixinpayInitPay_success. An
 * empty "[]" body or a body the parser cannot turn into a bean goes through the callback's
 * onFailed to getWeixinpayInitPay_fail with status 1. Token-status replies are forwarded to
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.WeixinpayInitPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.WeixinpayInitPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_WeixinpayInitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeixinpayInitPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class WeixinpayInitPayPersenter implements I_WeixinpayInitPay {
    WeixinpayInitPayModel weixinpayInitPayModel;
    V_WeixinpayInitPay weixinpayInitPay;
    public WeixinpayInitPayPersenter(V_WeixinpayInitPay weixinpayInitPay) {
        this.weixinpayInitPay = weixinpayInitPay;
    }

    @Override
    public void getWeixinpayInitPay(String orderId) {

        // A new model per call means the field holds only the last order id sent.
        weixinpayInitPayModel = new WeixinpayInitPayModel();
        weixinpayInitPayModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.weixinpayInitPay, weixinpayInitPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The literal "[]" is checked before parsing, because an empty array cannot become
                // a single bean.
                if(!result.equals("[]")) {
                    WeixinpayInitPayBean ls_bean = JsonUtility.fromBean(result, WeixinpayInitPayBean.class);
                    if (ls_bean != null) {
                        weixinpayInitPay.getWeixinpayInitPay_success(ls_bean);
                    } else {
                        // The raw response body is used as the failure message, so the view shows
                        // whatever the server sent.
                        onFailed(1, result);
                    }
                }
                else
                {   onFailed(1, result);

                }
            }

            @Override
            public void onFailed(int status, String message) {
                weixinpayInitPay.getWeixinpayInitPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                weixinpayInitPay.user_token(status, message);
            }
        });

    }
}
