/*
 * Performs a mobile-and-password login. getLogin posts a LoginModel to RequestUrl.login and turns
 * the response into a SysUser for the V_Login view. Unlike the code-login presenter, it parses the
 * body itself and reports parse problems as failures with error number 6. The view therefore
 * receives either a SysUser object or an error.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.SysUser;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.LoginModel;
import cn.mitanor.merchant.presenter.sign.I.I_Login;
import cn.mitanor.merchant.presenter.sign.V.V_Login;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class LoginPersenter implements I_Login {

    V_Login                    loginCodePersenter;

    public LoginPersenter(V_Login loginCodePersenter) {
        this.loginCodePersenter = loginCodePersenter;
    }

    LoginModel                 loginCodeModel;

    @Override
    public void getLogin(String mobile, String password) {
        // Only mobile and password are filled in; validateCode is never set on this path.
        loginCodeModel = new LoginModel();
        loginCodeModel.setMobile(mobile);
        loginCodeModel.setPassword(password);
        HttpHelper.post(RequestUrl.login, loginCodeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body skips parsing, so result "[]" leads straight to
                // getLogin_fail(6, "[]").
                if (!result.equals("[]")) {
                    SysUser ls_bean = JsonUtility.fromBean(result,SysUser.class);
                    // A null from fromBean is reported the same way, with error 6 and the raw
                    // response text as the message.
                    if(ls_bean!=null){
                        loginCodePersenter.getLogin_success(ls_bean);
                    }else{
                        loginCodePersenter.getLogin_fail(6, result);   //返回异常
                    }
                } else {
                    loginCodePersenter.getLogin_fail(6, result);   //返回异常
                }

            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                // Transport or server failures pass through with their own error number rather
                // than the local code 6.
                loginCodePersenter.getLogin_fail(errNo, failedMessage);   //返回异常
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });
    }
}
