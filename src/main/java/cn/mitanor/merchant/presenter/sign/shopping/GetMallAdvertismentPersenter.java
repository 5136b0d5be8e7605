/*
 * Fetches mall advertisements for one city and type: getGetMallAdvertisment puts cityId and typeId
 * into a new GetMallAdvertismentModel, which is sent as the GET parameters to
 * RequestUrl.getMallAdvertisment. A body other than "[]" is parsed into a list of
 * GetMallAdvertismentBean for the view's success callback. Failures reach the same fail callback
 * with differing messages, and onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetMallAdvertismentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetMallAdvertismentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetMallAdvertisment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMallAdvertisment;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetMallAdvertismentPersenter implements I_GetMallAdvertisment {

    V_GetMallAdvertisment mallAdvertisment;
    /**
     * Holds the model of the latest call only; each call builds a fresh one, so a later call
     * replaces this reference without changing the object an earlier request was given.
     */
    GetMallAdvertismentModel advertismentModel;


    public GetMallAdvertismentPersenter(V_GetMallAdvertisment mallAdvertisment) {
        this.mallAdvertisment = mallAdvertisment;
    }

    @Override
    public void getGetMallAdvertisment(String cityId, String typeId) {
        // Both ids are stored as given, with no null or format check before sending.
        advertismentModel = new GetMallAdvertismentModel();
        advertismentModel.setCityId(cityId);
        advertismentModel.setTypeId(typeId);
        HttpHelper.requestGetBySyn(RequestUrl.getMallAdvertisment, advertismentModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body goes to the fail callback with status 6 and the raw body.
                if (!result.equals("[]")) {
                    List<GetMallAdvertismentBean> sysUser = JsonUtility.fromList(result, GetMallAdvertismentBean.class);
                    if (sysUser != null) {
                        mallAdvertisment.getGetMallAdvertisment_success(sysUser);
                    } else {
                        // Here a null parse sends a fixed message instead of the raw body, so
                        // unlike the empty branch below and the other list presenters, the view
                        // cannot see the text that failed to parse.
                        mallAdvertisment.getGetMallAdvertisment_fail(6, "暂时无法登录,请稍后重试");
                    }
                } else {
                    // The empty array keeps the raw body, so the view receives "[]" with status 6.
                    mallAdvertisment.getGetMallAdvertisment_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                mallAdvertisment.getGetMallAdvertisment_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                mallAdvertisment.user_token(status, message);
            }
        });
    }
}
