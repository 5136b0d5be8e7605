/*
 * Unbinds the WX login for a user by posting the user id to RequestUrl.UNbindWX, then reports back
 * to the V_UNBindWX view given at construction. setUNBindWX builds a new UNBindWXModel on each
 * call. The callback passes the success string, failure state and message, and the onSacveToken
 * case straight to the view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UNBindWXModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UNBindWX;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UNBindWX;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class UNBindWXPersneter implements I_UNBindWX {
    private UNBindWXModel bindWXModel;
    V_UNBindWX bindWX;
    public UNBindWXPersneter(V_UNBindWX bindWX){
        this.bindWX=bindWX;
    }

    @Override
    public void setUNBindWX(String userId) {
        bindWXModel = new UNBindWXModel();
        // Only the user id is sent. No check guards against a null or empty id before posting.
        bindWXModel.setUserId(userId);
        HttpHelper.post(RequestUrl.UNbindWX, bindWXModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                bindWX.getUNBindWX_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                bindWX.getUNBindWX_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                bindWX.user_token(state,msg);
            }
        });
    }
}
