/*
 * Sends a user id, a goods id and a group id as a GET to RequestUrl.getcoupondetail. The reply is
 * parsed into one GetCouponDetailBean for the V_GetCouponDetail given at construction. Every call
 * builds a fresh model. An exact "[]" body or a failed parse becomes failure code 6 carrying the
 * raw body. Server failures and onSacveToken are forwarded with their own status and message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetCouponDetailBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetCouponDetailModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetCouponDetail;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCouponDetail;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetCouponDetailPersnenter implements I_GetCouponDetail {
    V_GetCouponDetail couponDetail;
    /**
     * Replaced on every request, so it holds only the latest call's three ids.
     */
    GetCouponDetailModel detailModel;

    public GetCouponDetailPersnenter(V_GetCouponDetail couponDetail) {
        this.couponDetail = couponDetail;
    }

    @Override
    public void getGetCouponDetail(String userId, String goodsId, String groupId) {
        detailModel = new GetCouponDetailModel();
        detailModel.setUserId(userId);
        detailModel.setGoodsId(goodsId);
        detailModel.setGroupId(groupId);
        HttpHelper.requestGetBySyn(RequestUrl.getcoupondetail, detailModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The "[]" check runs before fromBean because one object is expected. For a reply
                // of "[]", the view gets getGetCouponDetail_fail(6, "[]").
                if (!result.equals("[]")) {
                    GetCouponDetailBean sysUser = JsonUtility.fromBean(result, GetCouponDetailBean.class);

                    // The null-parse case and the empty-array case both use code 6, so the view
                    // can tell them apart only by the message text.
                    if (sysUser != null) {
                        couponDetail.getGetCouponDetail_success(sysUser);
                    } else {
                        couponDetail.getGetCouponDetail_fail(6, result);
                    }
                } else {
                    couponDetail.getGetCouponDetail_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                couponDetail.getGetCouponDetail_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                couponDetail.user_token(status, message);
            }
        });
    }
}
