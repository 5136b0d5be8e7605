/*
 * Fetches the discovery type list with a parameterless GET to RequestUrl.getdiscoveryType and
 * reports the outcome to the V_GetDiscoveryType view given at construction. A response body is
 * parsed into a list of GetDiscoveryTypeBean for the success callback. An empty array, a parse
 * that returns null and a failed request all go to the fail callback, and the onSacveToken case
 * goes to the view's user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscoveryTypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetDiscoveryType;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDiscoveryType;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetDiscoveryTypePersenter implements I_GetDiscoveryType {

    /**
     * Receives every callback and is set only by the constructor, so it must be non-null before
     * getGetDiscoveryType runs.
     */
    V_GetDiscoveryType discovery;

    public GetDiscoveryTypePersenter(V_GetDiscoveryType discovery) {
        this.discovery = discovery;
    }

    @Override
    public void getGetDiscoveryType() {
        HttpHelper.requestGetBySyn(RequestUrl.getdiscoveryType, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The check is on the exact text "[]", so a body such as "[ ]" is not caught here
                // and reaches fromList; result is dereferenced first, so a non-null body is
                // expected.
                if (!result.equals("[]")) {
                    List<GetDiscoveryTypeBean> sysUser = JsonUtility.fromList(result, GetDiscoveryTypeBean.class);
                    if (sysUser != null) {
                        discovery.getGetDiscoveryType_success(sysUser);
                    } else {
                        // A null parse result uses the same status 6 as the empty case, so the
                        // view can tell the two apart only by the body passed along.
                        discovery.getGetDiscoveryType_fail(6, result);
                    }
                } else {
                    discovery.getGetDiscoveryType_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                discovery.getGetDiscoveryType_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                discovery.user_token(status, message);
            }
        });
    }
}
