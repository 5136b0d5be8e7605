/*
 * Sends a parameterless GET to RequestUrl.getJoin and gives the body to the V_GetJoin view as it
 * came, without parsing or an empty check. Request failures and onSacveToken are forwarded with
 * status and message unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetJoin;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetJoin;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetJoinPersenter implements I_GetJoin {

    V_GetJoin getJoin;

    public GetJoinPersenter(V_GetJoin getJoin) {
        this.getJoin = getJoin;
    }

    @Override
    public void getGetJoin() {
        HttpHelper.requestGetBySyn(RequestUrl.getJoin, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Every body counts as success here, including "[]" or an empty string.
                getJoin.getGetJoin_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                getJoin.getGetJoin_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getJoin.user_token(status, message);
            }
        });
    }
}
