/*
 * Fetches share-reduction data for a goods item and user and reports it to a
 * V_GetAgentShareReduction view. It reuses GetAgentShareMoneyModel as the request model, so it
 * sends the same goods id and user id as the share-money request; only the URL,
 * RequestUrl.getAgentShareReduction, and the result type differ. The callback maps the body to a
 * GetAgentShareReductionBean and routes every error to getGetAgentShareReduction_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetAgentShareReductionBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetAgentShareMoneyModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetAgentShareReduction;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgentShareReduction;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetAgentShareReductionPersenter implements I_GetAgentShareReduction {
    V_GetAgentShareReduction shareReduction;
    /**
     * Typed as the share-money model because that class also carries this request; it is rebuilt
     * on every call.
     */
    GetAgentShareMoneyModel agentShareMoneyModel;

    public GetAgentShareReductionPersenter(V_GetAgentShareReduction shareReduction) {
        this.shareReduction = shareReduction;
    }

    @Override
    public void getGetAgentShareReductio(String goodsId, String userId) {
        agentShareMoneyModel = new GetAgentShareMoneyModel();
        agentShareMoneyModel.setGoodsId(goodsId);
        agentShareMoneyModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getAgentShareReduction, agentShareMoneyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" and a null from fromBean both end in
                // getGetAgentShareReduction_fail(6, result), so the view receives the raw text in
                // either case.
                if (!result.equals("[]")) {
                    GetAgentShareReductionBean sysUser = JsonUtility.fromBean(result, GetAgentShareReductionBean.class);
                    if (sysUser != null) {
                        shareReduction.getGetAgentShareReduction_success(sysUser);
                    } else {
                        shareReduction.getGetAgentShareReduction_fail(6, result);
                    }
                } else {
                    shareReduction.getGetAgentShareReduction_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                shareReduction.getGetAgentShareReduction_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                shareReduction.user_token(status, message);
            }
        });
    }
}
