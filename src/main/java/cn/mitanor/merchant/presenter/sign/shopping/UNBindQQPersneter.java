/*
 * Unbinds the QQ login for a user by posting the user id to RequestUrl.UNbindQQ, then reports back
 * to the V_UNBindQQ view given at construction. setUNBindQQ builds a new UNBindQQModel on each
 * call. The callback passes the success string, failure state and message, and the onSacveToken
 * case straight to the view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UNBindQQModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UNBindQQ;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UNBindQQ;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class UNBindQQPersneter implements I_UNBindQQ {
    private UNBindQQModel bindQQModel;
    V_UNBindQQ bindQQ;
    public UNBindQQPersneter(V_UNBindQQ bindQQ){
        this.bindQQ=bindQQ;
    }

    @Override
    public void setUNBindQQ(String userId) {
        bindQQModel = new UNBindQQModel();
        // Only the user id is sent. No check guards against a null or empty id before posting.
        bindQQModel.setUserId(userId);
        HttpHelper.post(RequestUrl.UNbindQQ, bindQQModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                bindQQ.getUNBindQQ_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                bindQQ.getUNBindQQ_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                bindQQ.user_token(state,msg);
            }
        });
    }
}
