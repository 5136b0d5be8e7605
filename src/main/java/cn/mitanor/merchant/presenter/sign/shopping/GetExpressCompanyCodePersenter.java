/*
 * Loads express company codes with a parameterless GET to RequestUrl.getExpressCompanyCode and
 * forwards the result to the V_GetExpressCompanyCode view held from construction. A non-empty body
 * is parsed as a list of GetExpressCompanyCodeBean and passed to the success callback. The body
 * "[]" and a null parse both fail with status 6 and the raw body, while a request failure keeps
 * its own status and message and onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetExpressCompanyCodeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetExpressCompanyCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetExpressCompanyCode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetExpressCompanyCodePersenter implements I_GetExpressCompanyCode {

    /**
     * Set once in the constructor and used by every callback below.
     */
    V_GetExpressCompanyCode companyCode;

    public GetExpressCompanyCodePersenter(V_GetExpressCompanyCode companyCode) {
        this.companyCode = companyCode;
    }

    @Override
    public void setGetExpressCompanyCode() {
        HttpHelper.requestGetBySyn(RequestUrl.getExpressCompanyCode, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the two-character body "[]" skips parsing; any other text, including spaced
                // variants, goes to fromList.
                if (!result.equals("[]")) {
                    List<GetExpressCompanyCodeBean> sysUser = JsonUtility.fromList(result, GetExpressCompanyCodeBean.class);
                    if (sysUser != null) {
                        companyCode.getGetExpressCompanyCode_success(sysUser);
                    } else {
                        // Same status 6 as the empty branch, so the raw body is the only detail
                        // that distinguishes a parse failure.
                        companyCode.getGetExpressCompanyCode_fail(6, result);
                    }
                } else {
                    companyCode.getGetExpressCompanyCode_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                companyCode.getGetExpressCompanyCode_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                companyCode.user_token(status, message);
            }

        });
    }
}
