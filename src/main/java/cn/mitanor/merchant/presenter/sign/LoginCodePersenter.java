/*
 * Performs a verification-code login. getLoginCode packs mobile, code and password into a new
 * LoginModel and posts it to RequestUrl.loginCode. The outcome goes to the V_LoginCode view given
 * at construction, with the success result forwarded as a raw, unparsed string.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.LoginModel;
import cn.mitanor.merchant.presenter.sign.I.I_LoginCode;
import cn.mitanor.merchant.presenter.sign.V.V_LoginCode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class LoginCodePersenter implements I_LoginCode {

    /**
     * Holds the V_LoginCode view that receives both the success and the failure callbacks.
     */
    V_LoginCode                loginCodePersenter;

    public LoginCodePersenter(V_LoginCode loginCodePersenter) {
        this.loginCodePersenter = loginCodePersenter;
    }

    /**
     * Replaced on every call; the same LoginModel type serves LoginPersenter, which leaves the
     * code unset.
     */
    LoginModel                 loginCodeModel;

    @Override
    public void getLoginCode(String mobile, String validateCode, String password) {
        loginCodeModel = new LoginModel();
        loginCodeModel.setMobile(mobile);
        loginCodeModel.setValidateCode(validateCode);
        loginCodeModel.setPassword(password);
        HttpHelper.post(RequestUrl.loginCode, loginCodeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                loginCodePersenter.getLoginCode_success(result);
            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                loginCodePersenter.getLoginCode_fail(errNo, failedMessage);
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });
    }
}
