/*
 * Loads one material's detail: getMaterialDetail copies goodsId, codeUrl and userId into a new
 * GetMaterialDetailModel and sends it as the GET parameters to RequestUrl.getmaterialdetail. A
 * body that parses to a GetMaterialDetaillBean goes to the V_GetMaterialDetail view's success
 * callback. The empty body and a null parse both fail with status 6 and the raw body, a request
 * failure passes its own status and message, and onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetMaterialDetaillBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetMaterialDetailModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetMaterialDetail;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMaterialDetail;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetMaterialDetailPersenter implements I_GetMaterialDetail {

    V_GetMaterialDetail materialDetail;
    /**
     * Replaced on every call by a new model, so it always refers to the most recent request's
     * parameters and is not shared between calls.
     */
    GetMaterialDetailModel materialDetailModel;

    public GetMaterialDetailPersenter(V_GetMaterialDetail materialDetail) {
        this.materialDetail = materialDetail;
    }

    @Override
    public void getMaterialDetail(String goodsId, String codeUrl, String userId) {
        // The three values are passed through unchecked; a null argument is simply set on the
        // model.
        materialDetailModel = new GetMaterialDetailModel();
        materialDetailModel.setGoodsId(goodsId);
        materialDetailModel.setCodeUrl(codeUrl);
        materialDetailModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getmaterialdetail, materialDetailModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The response is a single object. A body of exactly "[]" goes to the fail
                // callback with status 6 and the raw body.
                if (!result.equals("[]")) {
                    // fromBean expects a single JSON object; a non-empty array body other than
                    // "[]" is handed to it as well.
                    GetMaterialDetaillBean sysUser = JsonUtility.fromBean(result, GetMaterialDetaillBean.class);
                    if (sysUser != null) {
                        materialDetail.getGetMaterialDetail_success(sysUser);
                    } else {
                        // A null from fromBean gets the same status 6 as the empty case, with the
                        // raw body as the only distinguishing detail.
                        materialDetail.getGetMaterialDetail_fail(6, result);
                    }
                } else {
                    materialDetail.getGetMaterialDetail_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                materialDetail.getGetMaterialDetail_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                materialDetail.user_token(status, message);
            }
        });
    }
}
