/*
 * Sends an id and a page value as a GET to RequestUrl.getCodeAccessToken and forwards the response
 * text to the view without parsing it. Each call to getGeetCodeAccessToken replaces the setMobile
 * model with a new one. The callback sends failures to getGetCodeAccessToken_fail and onSacveToken
 * to user_token, each with the status and message it received.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetCodeAccessTokenModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetCodeAccessToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCodeAccessToken;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * 获取token
 */
public class GetCodeAccessTokenPersneter implements I_GetCodeAccessToken {
    V_GetCodeAccessToken getCodePersenter;
    /**
     * Holds the id and page of the most recent request; it is rebuilt on every call.
     */
    GetCodeAccessTokenModel setMobile;

    public GetCodeAccessTokenPersneter(V_GetCodeAccessToken getCodePersenter) {
        this.getCodePersenter = getCodePersenter;
    }

    @Override
    public void getGeetCodeAccessToken(String id, String page) {
        setMobile = new GetCodeAccessTokenModel();
        setMobile.setId(id);
        setMobile.setPage(page);
        HttpHelper.requestGetBySyn(RequestUrl.getCodeAccessToken, setMobile, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw string is passed on unchanged, so any parsing is left to the view.
                getCodePersenter.getGetCodeAccessToken_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                getCodePersenter.getGetCodeAccessToken_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getCodePersenter.user_token(status, message);
            }
        });
    }
}
