/*
 * Requests a page of GetDiscoveryBean items for a user, an advertorial type, a province and a
 * city, sending all six arguments as a GET to RequestUrl.getdiscovery. The model is rebuilt on
 * each call from the caller's values, including pageSize and pageNum. The callback sends a parsed
 * list to getGetDiscovery_success. It reports an exact "[]" reply or a null parse as failure code
 * 6. Server failures and onSacveToken go to the V_GetDiscovery unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscoveryBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetDiscoveryModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetDiscovery;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDiscovery;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetDiscoveryPersenter implements I_GetDiscovery {
    V_GetDiscovery discovery;
    /**
     * Replaced on every call, so it reflects only the latest request's filters and paging.
     */
    GetDiscoveryModel discoveryModel;

    public GetDiscoveryPersenter(V_GetDiscovery discovery) {
        this.discovery = discovery;
    }

    /**
     * The arguments take pageSize before pageNum, the reverse of the order in getGetDiscountPush,
     * so callers must match this order.
     */
    @Override
    public void getGetDiscovery(String userId, String advertorialTyp, String province, String city, String pageSize, String pageNum) {
        discoveryModel = new GetDiscoveryModel();
        discoveryModel.setUserId(userId);
        discoveryModel.setAdvertorialTyp(advertorialTyp);
        discoveryModel.setProvince(province);
        discoveryModel.setCity(city);
        discoveryModel.setPageSize(pageSize);
        discoveryModel.setPageNum(pageNum);
        HttpHelper.requestGetBySyn(RequestUrl.getdiscovery, discoveryModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" reply is passed on as failure 6 with "[]" as the message.
                if (!result.equals("[]")) {
                    List<GetDiscoveryBean> sysUser = JsonUtility.fromList(result, GetDiscoveryBean.class);

                    // Unlike the other presenters here, a null parse sends a fixed message instead
                    // of the raw body. The view therefore gets the same text for any reply that
                    // fails to parse.
                    if (sysUser != null) {
                        discovery.getGetDiscovery_success(sysUser);
                    } else {
                        discovery.getGetDiscovery_fail(6, "暂时无法登录,请稍后重试");
                    }
                } else {
                    discovery.getGetDiscovery_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                discovery.getGetDiscovery_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                discovery.user_token(status, message);
            }
        });
    }
}
