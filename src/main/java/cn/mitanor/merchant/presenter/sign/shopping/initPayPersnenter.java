/*
 * Sends an order id to the initPay endpoint and parses the JSON reply into an InitPayBean for the
 * bound view. Parsed beans go to getInitPay_success. Empty or unparsable bodies go straight to
 * getInitPay_fail with status 6 and the raw body, without passing through onFailed. Network
 * failures keep their own status, and token status is forwarded to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InitPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class initPayPersnenter implements I_InitPay {
    InitPayModel payModel;
    V_InitPay initPay;

    public initPayPersnenter(V_InitPay initPay) {
        this.initPay = initPay;
    }

    @Override
    public void setInitPay(String orderId) {

        // The model is recreated on each call, holding only the given order id.
        payModel = new InitPayModel();
        payModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.initPay, payModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is treated as no data and reported with status 6.
                if(!result.equals("[]")) {
                    InitPayBean sysUser = JsonUtility.fromBean(result, InitPayBean.class);
                    if (sysUser != null) {
                        initPay.getInitPay_success(sysUser);
                    } else {
                        // Status 6 marks a parse or empty-body failure; network failures arrive
                        // through onFailed with the helper's own status instead.
                        initPay.getInitPay_fail(6, result);
                    }
                }
                else
                {   initPay.getInitPay_fail(6, result);

                }
            }

            @Override
            public void onFailed(int status, String message) {
                initPay.getInitPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                initPay.user_token(status, message);
            }
        });
    }
}
