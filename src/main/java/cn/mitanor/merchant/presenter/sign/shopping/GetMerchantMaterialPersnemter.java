/*
 * Loads a merchant's material: getGetMerchantMaterial fills a new GetMerchantMaterialModel with
 * merchantId, userId, couponId, variety, shareId and codeUrl and sends it as GET parameters to
 * RequestUrl.getmerchantmaterial. The body is parsed as a single GetMerchantMaterialBean, and a
 * non-null bean goes to the V_GetMerchantMaterial view's success callback. "[]" and a null parse
 * both fail with status 6 and the raw body, a request failure keeps its status and message, and
 * onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantMaterialBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetMerchantMaterialModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetMerchantMaterial;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantMaterial;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetMerchantMaterialPersnemter implements I_GetMerchantMaterial {

    V_GetMerchantMaterial material;
    /**
     * Replaced with a fresh model on every call, so it holds only the latest request's six values.
     */
    GetMerchantMaterialModel merchantMaterialModel;

    public GetMerchantMaterialPersnemter(V_GetMerchantMaterial material) {
        this.material = material;
    }

    @Override
    public void getGetMerchantMaterial(String merchantId, String userId, String couponId, String variety, String shareId, String codeUrl) {
        // All six arguments are copied onto the model unchanged; none is checked for null or
        // emptiness before the request.
        merchantMaterialModel = new GetMerchantMaterialModel();
        merchantMaterialModel.setMerchantId(merchantId);
        merchantMaterialModel.setUserId(userId);
        merchantMaterialModel.setCouponId(couponId);
        merchantMaterialModel.setVariety(variety);
        merchantMaterialModel.setShareId(shareId);
        merchantMaterialModel.setCodeUrl(codeUrl);
        HttpHelper.requestGetBySyn(RequestUrl.getmerchantmaterial, merchantMaterialModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact body "[]" skips parsing, and result is dereferenced here, so a
                // non-null body is expected.
                if (!result.equals("[]")) {
                    GetMerchantMaterialBean sysUser = JsonUtility.fromBean(result, GetMerchantMaterialBean.class);
                    if (sysUser != null) {
                        material.getGetMerchantMaterial_success(sysUser);
                    } else {
                        // A null bean gets the same status 6 as the empty branch, and the raw body
                        // is passed so the view can see what failed to parse.
                        material.getGetMerchantMaterial_fail(6, result);
                    }
                } else {
                    material.getGetMerchantMaterial_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                material.getGetMerchantMaterial_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                material.user_token(status, message);
            }
        });
    }
}
