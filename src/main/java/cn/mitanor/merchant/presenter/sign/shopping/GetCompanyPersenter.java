/*
 * Sends a GET request with no parameters to RequestUrl.getCompany and forwards the raw response
 * text to the V_GetCompany given at construction. Failures go to getGetCompany_fail and
 * onSacveToken goes to user_token, each with the status and message received.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetCompany;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCompany;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetCompanyPersenter implements I_GetCompany {
    V_GetCompany getCompany;
    public GetCompanyPersenter(V_GetCompany getCompany) {
        this.getCompany = getCompany;
    }

    @Override
    public void getGetCompany() {
        // A null model is passed, so no parameters are set, and the result is not parsed before it
        // reaches the view.
        HttpHelper.requestGetBySyn(RequestUrl.getCompany, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                getCompany.getGetCompany_success(result);
            }
            @Override
            public void onFailed(int status, String message) {
                getCompany.getGetCompany_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                getCompany.user_token(status,message);
            }
        });
    }
}
