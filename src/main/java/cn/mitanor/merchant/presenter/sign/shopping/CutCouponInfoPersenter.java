/*
 * Requests coupon information for a user at a merchant, scoped by latitude and longitude, and
 * reports it to a V_CutCouponInfo view. setCutCouponInfo fills a new CutCouponInfoModel with the
 * four strings and sends it through HttpHelper.requestGetBySyn, and the callback maps the body to
 * a CutCouponInfoBean. An exact "[]" body and a null parse result are both rerouted into the
 * callback's onFailed with status 1.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CutCouponInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CutCouponInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CutCouponInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CutCouponInfo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class CutCouponInfoPersenter implements I_CutCouponInfo {
    V_CutCouponInfo cutCouponInfo;
    CutCouponInfoModel infoModel;

    public CutCouponInfoPersenter(V_CutCouponInfo cutCouponInfo) {
        this.cutCouponInfo = cutCouponInfo;
    }

    @Override
    public void setCutCouponInfo(String userId, String lat, String lng, String merchantId) {
        infoModel = new CutCouponInfoModel();
        infoModel.setUserId(userId);
        // This method takes lat before lng, while the shop-info presenter takes longitude first,
        // so arguments at each call site must follow this signature.
        infoModel.setLat(lat);
        infoModel.setLng(lng);
        infoModel.setMerchantId(merchantId);
        HttpHelper.requestGetBySyn(RequestUrl.cutCouponInfo, infoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Example: a body of "[]" never reaches fromBean and ends as
                // getCutCouponInfo_fail(1, "[]").
                if (!result.equals("[]")) {
                    CutCouponInfoBean ls_bean = JsonUtility.fromBean(result, CutCouponInfoBean.class);
                    if (ls_bean != null) {
                        cutCouponInfo.getCutCouponInfo_success(ls_bean);
                    } else {
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                cutCouponInfo.getCutCouponInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                cutCouponInfo.user_token(status, message);
            }
        });
    }
}
