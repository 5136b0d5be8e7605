/*
 * Requests coupon-share data for a user and a shop from RequestUrl.getShareCoupon and reports the
 * parsed GetShareCoupon to the V_GetShareConpou view given at construction. The parameters travel
 * in a GetShareShopModel rebuilt on each call. The callback turns a parsed reply into
 * getGetShareCoupon_success, and empty, unparseable or failed replies into getGetShareCoupon_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareCoupon;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetShareShopModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetShareCoupon;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareConpou;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetShareCouponPersenter implements I_GetShareCoupon {

    /**
     * Holds the userId and shopId of the latest request and is overwritten by every call.
     */
    GetShareShopModel getShareShopModel;
    V_GetShareConpou  shareShop;

    public GetShareCouponPersenter(V_GetShareConpou GetShareConpou) {
        this.shareShop = GetShareConpou;
    }

    @Override
    public void getShareCoupon(String userId,String shopId) {
        getShareShopModel = new GetShareShopModel();
        getShareShopModel.setUserId(userId);
        getShareShopModel.setShopId(shopId);

        HttpHelper.requestGetBySyn(RequestUrl.getShareCoupon, getShareShopModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" reply skips parsing and reaches the view as status 6 with "[]" as
                // the message.
                if (!result.equals("[]")) {


                    GetShareCoupon sysUser = JsonUtility.fromBean(result, GetShareCoupon.class);



                    // A null parse result also becomes status 6, carrying the raw body.
                    if (sysUser != null) {
                        shareShop.getGetShareCoupon_success(sysUser);
                    } else {
                        shareShop.getGetShareCoupon_fail(6, result);
                    }
                } else {
                    shareShop.getGetShareCoupon_fail(6, result);
                }
            }


            @Override
            public void onFailed(int status, String message) {
                shareShop.getGetShareCoupon_fail(status, message);
            }

            // onSacveToken is forwarded unchanged to user_token rather than treated as a failure.
            @Override
            public void onSacveToken(int status, String message) {
                shareShop.user_token(status, message);
            }
        });
    }

}
