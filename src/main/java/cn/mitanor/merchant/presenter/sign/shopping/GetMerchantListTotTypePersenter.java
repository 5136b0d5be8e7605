/*
 * Loads merchants grouped under a type list: getMerchantListTotType puts userId, lat, lng and
 * cityId into a new GetMerchantListTotTypeModel, which is sent as GET parameters to
 * RequestUrl.getmerchantlisttotype. A body other than "[]" is parsed into a list of
 * GetMerchantListTotTypeBean and, when non-null, passed to the V_GetMerchantListTotType view's
 * success callback. The empty body and a null parse both fail with status 6 and the raw body, and
 * onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantListTotTypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetMerchantListTotTypeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetMerchantListTotType;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantListTotType;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetMerchantListTotTypePersenter implements I_GetMerchantListTotType {
    V_GetMerchantListTotType listTotType;
    /**
     * Points to the latest call's model; a new one is created per call, so no state carries over
     * between requests.
     */
    GetMerchantListTotTypeModel listTotTypeModel;

    public GetMerchantListTotTypePersenter(V_GetMerchantListTotType listTotType) {
        this.listTotType = listTotType;
    }

    @Override
    public void getMerchantListTotType(String userId, String lat, String lng, String cityId) {
        // Values are set exactly as passed, with no validation of the coordinate strings or ids.
        listTotTypeModel = new GetMerchantListTotTypeModel();
        listTotTypeModel.setUserId(userId);
        listTotTypeModel.setLat(lat);
        listTotTypeModel.setLng(lng);
        listTotTypeModel.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.getmerchantlisttotype, listTotTypeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // The check matches only the exact text "[]"; any other body, including "[ ]", is
                // given to fromList.
                if (!result.equals("[]")) {
                    List<GetMerchantListTotTypeBean> sysUser = JsonUtility.fromList(result, GetMerchantListTotTypeBean.class);
                    if (sysUser != null) {
                        listTotType.getGetMerchantListTotType_success(sysUser);
                    } else {
                        // Status 6 here matches the empty case, so the view sees the raw body to
                        // tell the cases apart.
                        listTotType.getGetMerchantListTotType_fail(6, result);
                    }
                } else {
                    listTotType.getGetMerchantListTotType_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                listTotType.getGetMerchantListTotType_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                listTotType.user_token(status, message);
            }
        });
    }
}
