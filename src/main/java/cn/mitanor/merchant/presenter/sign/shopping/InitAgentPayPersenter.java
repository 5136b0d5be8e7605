/*
 * Loads agent payment information for an order and reports it to the view given at construction.
 * getInItAgentPay reuses InitGroupPayModel to carry only the order id. It sends the model with
 * HttpHelper.requestGetBySyn to RequestUrl.initAgentPay. A body that parses into InitAgentPayBean
 * goes to getInitAgentPay_success. A null parse or the exact body "[]" goes to
 * getInitAgentPay_fail with status 6.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitAgentPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InitGroupPayModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InitAgentPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitAgentPay;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class InitAgentPayPersenter implements I_InitAgentPay {

    /**
     * Typed as the group-pay model; only its order id is set here.
     */
    InitGroupPayModel orderModel;
    V_InitAgentPay agentPay;
    public InitAgentPayPersenter(V_InitAgentPay agentPay){
        this.agentPay=agentPay;
    }
    @Override
    public void getInItAgentPay(String orderId) {
        orderModel =new InitGroupPayModel();
        orderModel.setOrderId(orderId);
        // GET request carrying the order id alone.
        HttpHelper.requestGetBySyn(RequestUrl.initAgentPay, orderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // Expects one JSON object; null from fromBean is treated as failure.
                    InitAgentPayBean sysUser= JsonUtility.fromBean(result,InitAgentPayBean.class);
                    //成功
                    if(sysUser!=null){
                        agentPay.getInitAgentPay_success(sysUser);
                    }else{
                        // Status 6 with the raw body, sent straight to the view without passing
                        // through onFailed.
                        agentPay.getInitAgentPay_fail(6, result);
                    }
                }else{
                    agentPay.getInitAgentPay_fail(6, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                agentPay.getInitAgentPay_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {

            }
        });
    }

}
