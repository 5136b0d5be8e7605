/*
 * Fetches one push-detail record from RequestUrl.getPushDetails and delivers it to the
 * V_GetPushDetails view held since construction. getGetPushDetail picks one of two parameter
 * models depending on whether shopId is empty and sends it through HttpHelper.requestGetBySyn.
 * Both branches share the same callback logic. A parsed GetPushDetailsBean goes to
 * getGetPushDetails_success, and an empty "[]" body or an unparseable one goes to
 * getGetPushDetailsh_fail with status 6. Other failures keep their status, and onSacveToken is
 * forwarded to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetPushDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetPushDetailsModel;
import cn.mitanor.merchant.model.shopping.GetPushDetailsqModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetPushDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetPushDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetPushDetailsPersenter implements I_GetPushDetails {

    /**
     * Parameter model carrying both id and shopId, used only when shopId is non-empty.
     */
    GetPushDetailsModel pushDetailsModel;
    V_GetPushDetails    pushDetails;
    /**
     * Parameter model carrying only id, used when shopId is empty.
     */
    GetPushDetailsqModel  detailsqModel;


    public GetPushDetailsPersenter(V_GetPushDetails GetPushDetails) {
        this.pushDetails = GetPushDetails;
    }

    @Override
    public void getGetPushDetail(String id,String shopId) {
        // Both models are rebuilt on every call even though only one is sent, so neither keeps
        // values from an earlier request.
        pushDetailsModel = new GetPushDetailsModel();
        detailsqModel=new GetPushDetailsqModel();
        // shopId must be non-null. For example, shopId "" sends only id through detailsqModel,
        // while shopId "12" sends id and "12" through pushDetailsModel.
        if (!shopId.equals("")) {
        pushDetailsModel.setId(id);
        pushDetailsModel.setShopId(shopId);
        HttpHelper.requestGetBySyn(RequestUrl.getPushDetails, pushDetailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                if (!result.equals("[]")) {



                   // fromBean parses the whole body as a single object. A null result falls
                   // through to the status 6 failure below, with the raw body as the message.
                   GetPushDetailsBean sysUser = JsonUtility.fromBean(result, GetPushDetailsBean.class);


                    if (sysUser != null) {
                        pushDetails.getGetPushDetails_success(sysUser);
                    } else {
                        pushDetails.getGetPushDetailsh_fail(6, result);
                    }
                } else {

                    pushDetails.getGetPushDetailsh_fail(6, result);
                }
            }


            @Override
            public void onFailed(int status, String message) {
                pushDetails.getGetPushDetailsh_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                pushDetails.user_token(status, message);
            }
        });
}else {
    // This branch uses the same callback as the one above; only the parameter object differs,
    // since it lacks shopId.
    detailsqModel.setId(id);
            HttpHelper.requestGetBySyn(RequestUrl.getPushDetails, detailsqModel, new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {

                    if (!result.equals("[]")) {



                       GetPushDetailsBean sysUser = JsonUtility.fromBean(result, GetPushDetailsBean.class);


                        if (sysUser != null) {
                            pushDetails.getGetPushDetails_success(sysUser);
                        } else {
                            pushDetails.getGetPushDetailsh_fail(6, result);
                        }
                    } else {

                        pushDetails.getGetPushDetailsh_fail(6, result);
                    }
                }


                @Override
                public void onFailed(int status, String message) {
                    pushDetails.getGetPushDetailsh_fail(status, message);
                }

                @Override
                public void onSacveToken(int status, String message) {
                    pushDetails.user_token(status, message);
                }
            });
        }
    }



}
