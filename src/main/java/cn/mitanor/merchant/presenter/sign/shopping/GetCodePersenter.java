/*
 * POSTs a GetCodeModel holding a mobile number to RequestUrl.getCode. On success the view gets a
 * fixed notice string instead of the server's reply. Failures and onSacveToken pass their status
 * and message through to the V_GetCode unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetCodeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetCodePersenter implements I_GetCode {
    V_GetCode getCodePersenter;
    GetCodeModel codeModel;

    public GetCodePersenter(V_GetCode getCodePersenter) {
        this.getCodePersenter = getCodePersenter;
    }

    @Override
    public void getCode(String mobile) {
        codeModel = new GetCodeModel();
        codeModel.setMobile(mobile);
        // Unlike the GET requests elsewhere in this package, this one goes through
        // HttpHelper.post.
        HttpHelper.post(RequestUrl.getCode, codeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The response body is ignored, and only this fixed notice reaches the view.
                getCodePersenter.getCode_success("验证码已发送，请注意查收！");
            }
            @Override
            public void onFailed(int status, String message) {
                getCodePersenter.getCode_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                getCodePersenter.user_token(status,message);
            }
        });
    }

}
