/*
 * Posts a user id to the payPasswordCode URL with HttpHelper.post and reports the result to the
 * view. Successful replies reach the view as raw strings. Failures and token events are forwarded
 * with their code and message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.PayPasswordCodeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_PayPasswordCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_PayPasswordCode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class PayPasswordCodePersenter implements I_PayPasswordCode {

    V_PayPasswordCode payPasswordCode;
    PayPasswordCodeModel codeModel;

    public PayPasswordCodePersenter(V_PayPasswordCode payPasswordCode) {

        this.payPasswordCode=payPasswordCode;

    }

    @Override
    public void getPayPasswordCode(String userId) {
        // The model is rebuilt on every call and carries only the user id, so the field holds just
        // the last request.
        codeModel=new PayPasswordCodeModel();
        codeModel.setUserId(userId);


        HttpHelper.post(RequestUrl.payPasswordCode, codeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is passed on without parsing; the view is left to work out what its
                // content means.
                payPasswordCode.getPayPasswordCode_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                payPasswordCode.getPayPasswordCode_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                payPasswordCode.user_token(code,msg);
            }
        });
    }
}
