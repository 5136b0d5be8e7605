/*
 * Retrieves the full city list with a parameterless GET to RequestUrl.getFindallcity and hands the
 * result to the V_GetFindallcity view passed to the constructor. A body other than "[]" is parsed
 * into GetFindallcityBean objects, and a non-null list goes to getFindallcity_success. The empty
 * body and a null parse both call getFindallcity_fail with status 6 and the raw body, a request
 * failure is forwarded unchanged, and onSacveToken maps to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetFindallcityBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetFindallcity;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetFindallcity;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetFindallcityPersneter implements I_GetFindallcity {

    /**
     * Target for every callback; assigned only in the constructor.
     */
    V_GetFindallcity getadvertisment;

    public GetFindallcityPersneter(V_GetFindallcity getadvertisment) {
        this.getadvertisment = getadvertisment;
    }

    @Override
    public void setFindallcity() {
        HttpHelper.requestGetBySyn(RequestUrl.getFindallcity, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Exact text match: "[]" with any spacing inside is not treated as empty.
                if (!result.equals("[]")) {
                    List<GetFindallcityBean> sysUser = JsonUtility.fromList(result, GetFindallcityBean.class);
                    if (sysUser != null) {
                        getadvertisment.getFindallcity_success(sysUser);
                    } else {
                        // A parse that returns null is reported like the empty case, with status 6
                        // and the unparsed body.
                        getadvertisment.getFindallcity_fail(6, result);
                    }
                } else {
                    getadvertisment.getFindallcity_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                getadvertisment.getFindallcity_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getadvertisment.user_token(status, message);
            }
        });
    }
}
