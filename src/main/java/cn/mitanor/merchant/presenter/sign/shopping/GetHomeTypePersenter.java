/*
 * Loads the home type list with a parameterless GET to RequestUrl.gethometype and reports to the
 * V_GetHomeType view from the constructor. The response is parsed into a list of GetHomeTypeBean,
 * and a non-null list goes to getGetHomeType_success. A null parse fails with status 6, a request
 * failure is forwarded with its own status and message, and onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetHomeTypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetHomeType;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetHomeType;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetHomeTypePersenter implements I_GetHomeType {

    /**
     * Set only by the constructor; every callback calls it directly, so it must not be null.
     */
    V_GetHomeType homeType;

    public GetHomeTypePersenter(V_GetHomeType homeType) {
        this.homeType = homeType;
    }

    @Override
    public void getGetHomeType() {
        HttpHelper.requestGetBySyn(RequestUrl.gethometype, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" is reported through the fail callback with status 6 and
                // the raw body, as the list presenters do.
                if (!result.equals("[]")) {
                    // Reached only for bodies other than the exact text "[]", so an array written
                    // with spaces is parsed here.
                    List<GetHomeTypeBean> sysUser = JsonUtility.fromList(result, GetHomeTypeBean.class);
                    if (sysUser != null) {
                        homeType.getGetHomeType_success(sysUser);
                    } else {
                        // Uses status 6 like the empty case, so the view sees the raw body as the
                        // only clue to what failed.
                        homeType.getGetHomeType_fail(6, result);
                    }
                } else {
                    homeType.getGetHomeType_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                homeType.getGetHomeType_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                homeType.user_token(status, message);
            }
        });
    }
}
