/*
 * Sends an order id to the group-pay init endpoint and parses the JSON reply into one
 * WeiCinPayInitGroupPayBean for the bound view. Successful parses go to
 * geWeiCinPayInitGroupPay_success, and empty or unparsable bodies are routed through the
 * callback's own onFailed to geWeiCinPayInitGroupPay_fail. Token-status replies go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.WeiCinPayInitGroupPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.WeiCinPayInitGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_WeiCinPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeiCinPayInitGroupPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class WeiCinPayInitGroupPayPersenter implements I_WeiCinPayInitGroupPay {
    WeiCinPayInitGroupPayModel initGroupPayModel;
    V_WeiCinPayInitGroupPay groupPay;

    public WeiCinPayInitGroupPayPersenter(V_WeiCinPayInitGroupPay groupPay) {
        this.groupPay = groupPay;
    }

    @Override
    public void getWeiCinPayInitGroupPay(String orderId) {
        // The model is rebuilt for every order id, so the field only reflects the most recent
        // request.
        initGroupPayModel = new WeiCinPayInitGroupPayModel();
        initGroupPayModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.weixinpayinitGroupPay, initGroupPayModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty JSON array body is treated as no data and turned into a status 1
                // failure with the no-data message.
                if(!result.equals("[]")) {
                    WeiCinPayInitGroupPayBean ls_bean = JsonUtility.fromBean(result, WeiCinPayInitGroupPayBean.class);
                    if (ls_bean != null) {
                        groupPay.geWeiCinPayInitGroupPay_success(ls_bean);
                    } else {
                        // A null parse result is reported as status 1 with an empty message,
                        // through the same onFailed that network failures use.
                        onFailed(1, "");
                    }
                }
                else
                {   onFailed(1, "暂无数据");

                }
            }

            @Override
            public void onFailed(int status, String message) {
                groupPay.geWeiCinPayInitGroupPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                groupPay.user_token(status, message);
            }
        });
    }

}
