/*
 * Fetches group-buy payment data for one order and reports the outcome to a V_InitGroupPay view.
 * getInItGroupPay puts the order id into a new InitGroupPayModel and sends it to
 * RequestUrl.initGroupPay with HttpHelper.requestGetBySyn. The callback parses the reply into an
 * InitGroupPayBean for the view's success method. An empty JSON array, a reply that parses to
 * null, or a request failure all go to the view's fail method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitGroupPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InitGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitGroupPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 拼团支付
 */
public class InitGroupPayPersenter implements I_InitGroupPay {

    InitGroupPayModel orderModel;
    V_InitGroupPay initGroupPay;

    /**
     * The view is stored once here and receives the result of every later request.
     */
    public InitGroupPayPersenter(V_InitGroupPay initGroupPay) {
        this.initGroupPay = initGroupPay;
    }

    @Override
    public void getInItGroupPay(String orderId) {
        // A new model is built on each call, so an earlier order id is never sent again; the field
        // only keeps the latest request.
        orderModel = new InitGroupPayModel();
        orderModel.setOrderId(orderId);

        HttpHelper.requestGetBySyn(RequestUrl.initGroupPay, orderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // Only the exact text "[]" counts as empty. Both that case and a null parse result
                // fail with code 6 and the raw reply, e.g. fail(6, "[]").
                if (!result.equals("[]")) {
                    InitGroupPayBean sysUser = JsonUtility.fromBean(result, InitGroupPayBean.class);
                    if (sysUser != null) {
                        initGroupPay.getInitGroupPay_success(sysUser);
                    } else {
                        initGroupPay.getInitGroupPay_fail(6, result);
                    }
                } else {
                    initGroupPay.getInitGroupPay_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Status and message from HttpHelper reach the view unchanged.
                initGroupPay.getInitGroupPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
            }
        });
    }
}
