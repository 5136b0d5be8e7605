/*
 * Sends a GET request with no parameters to RequestUrl.getAgreement and forwards the raw response
 * text to the view without parsing it. getGetAgreement is the only entry point. Each outcome the
 * HttpHelper callback reports goes to the matching method on the V_GetAgreement given at
 * construction: the text to getGetAgreement_success, the status and message to
 * getGetAgreement_fail, and onSacveToken to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetAgreement;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgreement;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetAgreementPersenter implements I_GetAgreement {
    V_GetAgreement getAgreement;

    public GetAgreementPersenter(V_GetAgreement getAgreement) {
        this.getAgreement = getAgreement;
    }

    @Override
    public void getGetAgreement() {
        // A null model is passed, so no request parameters are set here.
        HttpHelper.requestGetBySyn(RequestUrl.getAgreement, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                getAgreement.getGetAgreement_success(result);
            }
            @Override
            public void onFailed(int status, String message) {
                getAgreement.getGetAgreement_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                getAgreement.user_token(status,message);
            }
        });
    }
}
