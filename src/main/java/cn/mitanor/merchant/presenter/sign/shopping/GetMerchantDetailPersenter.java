/*
 * Fetches one merchant's detail: getGetMerchantDetail stores lat, lng, merchantId and userId in a
 * new GetMerchantDetailModel and sends it as GET parameters to RequestUrl.getmerchantdetail. The
 * body is parsed into a GetMerchantDetailBean, and a non-null bean goes to the V_GetMerchantDetail
 * view's success callback. A null parse fails with status 6 and the raw body, a request failure
 * keeps its own status and message, and onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantDetailBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetMerchantDetailModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetMerchantDetail;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantDetail;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetMerchantDetailPersenter implements I_GetMerchantDetail {

    V_GetMerchantDetail merchantDetail;
    /**
     * Overwritten by each call with a new model, so parameters of one request are never mixed into
     * another.
     */
    GetMerchantDetailModel detailModel;

    public GetMerchantDetailPersenter(V_GetMerchantDetail merchantDetail) {
        this.merchantDetail = merchantDetail;
    }

    @Override
    public void getGetMerchantDetail(String lat, String lng, String merchantId, String userId) {
        // Coordinates and ids arrive as strings and are set without parsing or range checks, so
        // their format is up to the caller.
        detailModel = new GetMerchantDetailModel();
        detailModel.setLat(lat);
        detailModel.setLng(lng);
        detailModel.setMerchantId(merchantId);
        detailModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getmerchantdetail, detailModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" goes to the fail callback with status 6 and the raw body.
                // Only a non-empty body is parsed as a single object.
                if (!result.equals("[]")) {
                    GetMerchantDetailBean sysUser = JsonUtility.fromBean(result, GetMerchantDetailBean.class);
                    if (sysUser != null) {
                        merchantDetail.getGetMerchantDetail_success(sysUser);
                    } else {
                        // Same status 6 as the empty branch below; only the raw body differs
                        // between a parse failure and "[]".
                        merchantDetail.getGetMerchantDetail_fail(6, result);
                    }
                } else {
                    merchantDetail.getGetMerchantDetail_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                merchantDetail.getGetMerchantDetail_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                merchantDetail.user_token(status, message);
            }
        });
    }
}
