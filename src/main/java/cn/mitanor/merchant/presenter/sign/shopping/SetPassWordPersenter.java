/*
 * Sends a user id, password, mobile number and validation code with HttpHelper.put to the
 * setpassword URL and relays the result to the view. Reply bodies are not parsed. Failures and
 * token events are forwarded with their code and message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SetPassWordModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_SetPassWord;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SetPassWord;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class SetPassWordPersenter implements I_SetPassWord {
    V_SetPassWord setPassWord;
    SetPassWordModel passWordModel;

    public SetPassWordPersenter(V_SetPassWord setPassWord) {
        this.setPassWord = setPassWord;

    }

    @Override
    public void getSetPassWord(String userId, String password, String mobile, String validateCode) {

        // No checks are made here on the password, mobile number or code; whatever the caller
        // passes is set on a fresh model.
        passWordModel=new SetPassWordModel();

        passWordModel.setUserId(userId);
        passWordModel.setPassword(password);
        passWordModel.setMobile(mobile);
        passWordModel.setValidateCode(validateCode);

        HttpHelper.put(RequestUrl.setpassword, passWordModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Success passes the reply string through, so the view is what reads any status in
                // it.
                setPassWord.getSetPassWord_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                setPassWord.getSetPassWord_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                setPassWord.user_token(code,msg);
            }
        });
    }
}
