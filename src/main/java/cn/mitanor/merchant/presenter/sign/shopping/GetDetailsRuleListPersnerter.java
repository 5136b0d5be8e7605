/*
 * Fetches a list of GetDetailsRuleListBean items for a user and a merchant by sending both ids as
 * a GET to RequestUrl.getDetailsRuleList. The callback filters out an exact "[]" body and parses
 * the rest as a list. An empty-array or unparseable reply is reported as failure code 6 with the
 * raw body. Server failures and onSacveToken go to the V_GetDetailsRuleList unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetDetailsRuleListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetDetailsRuleListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetDetailsRuleList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDetailsRuleList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetDetailsRuleListPersnerter implements I_GetDetailsRuleList {
    V_GetDetailsRuleList detailsRuleList;
    /**
     * Rebuilt on every call, so it holds the ids of the latest request only.
     */
    GetDetailsRuleListModel ruleListModel;

    public GetDetailsRuleListPersnerter(V_GetDetailsRuleList detailsRuleList) {
        this.detailsRuleList = detailsRuleList;
    }

    @Override
    public void getDetailsRuleList(String userId, String merchantId) {
        ruleListModel = new GetDetailsRuleListModel();
        ruleListModel.setUserId(userId);
        ruleListModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.getDetailsRuleList, ruleListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" reply never reaches fromList. It produces
                // getGetDetailsRuleList_fail(6, "[]"), so the success method is not called for
                // that reply.
                if (!result.equals("[]")) {
                    List<GetDetailsRuleListBean> sysUser = JsonUtility.fromList(result, GetDetailsRuleListBean.class);
                    // A null from fromList is also reported as failure 6, with the raw body as the
                    // message.
                    if (sysUser != null) {
                        detailsRuleList.getGetDetailsRuleList_success(sysUser);
                    } else {
                        detailsRuleList.getGetDetailsRuleList_fail(6, result);
                    }
                } else {
                    detailsRuleList.getGetDetailsRuleList_fail(6, result);
                }

            }
            @Override
            public void onFailed(int status, String message) {
                detailsRuleList.getGetDetailsRuleList_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                detailsRuleList.user_token(status,message);
            }
        });
    }
}
