/*
 * Requests home page data with a parameterless GET to RequestUrl.getHomePage and passes the body
 * to the V_GetHomePage view unparsed, so any parsing or empty check is left to the view. Failures
 * and the onSacveToken case are forwarded with their status and message unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetHomePage;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetHomePage;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetHomePagePersenter implements I_GetHomePage {

    V_GetHomePage homePage;

    public GetHomePagePersenter(V_GetHomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void getGetHomePage() {
        HttpHelper.requestGetBySyn(RequestUrl.getHomePage, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // No "[]" check here: any body, including an empty array, counts as success.
                homePage.getGetHomePage_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                homePage.getGetHomePage_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                homePage.user_token(status, message);
            }
        });
    }
}
