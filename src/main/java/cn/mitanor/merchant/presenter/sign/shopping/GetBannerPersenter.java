/*
 * Requests a list of GetBannerBean items for one city and hands the parsed list to the view.
 * getGetBanner builds a fresh GetBannerModel holding the city id and sends it as a GET to
 * RequestUrl.getbanner. The callback then routes the result to the V_GetBanner passed to the
 * constructor: the parsed list on success, the status and message on failure, and onSacveToken to
 * user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetBannerBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetBannerModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetBanner;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetBanner;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetBannerPersenter implements I_GetBanner {
    V_GetBanner banner;
    /**
     * Replaced on every call, so it only holds the city id of the latest request.
     */
    GetBannerModel bannerModel;

    public GetBannerPersenter(V_GetBanner banner) {
        this.banner = banner;
    }


    @Override
    public void getGetBanner(String cityId) {
        bannerModel = new GetBannerModel();
        bannerModel.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.getbanner, bannerModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Unlike most list requests in this package, no "[]" check runs first, so every
                // success body goes straight to fromList.
                List<GetBannerBean> sysUser = JsonUtility.fromList(result, GetBannerBean.class);
                if (sysUser != null) {
                    banner.getGetBanner_success(sysUser);
                } else {
                    banner.getGetBanner_fail(6, result);
                }

            }

            @Override
            public void onFailed(int status, String message) {
                banner.getGetBanner_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                banner.user_token(status, message);
            }
        });
    }
}
