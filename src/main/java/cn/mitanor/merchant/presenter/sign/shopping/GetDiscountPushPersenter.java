/*
 * Requests one page of GetDiscountPushBean items for a user and an area code. It sends userId,
 * adCode, pageNum and pageSize as a GET to RequestUrl.discountPush. Each call rebuilds the model,
 * so the caller keeps the paging state and passes the page number and size every time. An exact
 * "[]" reply or a null parse is reported as failure code 6 with the raw body. Other failures and
 * onSacveToken go straight to the V_GetDiscountPush.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscountPushBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetDiscountPushModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetDiscountPush;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDiscountPush;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetDiscountPushPersenter implements I_GetDiscountPush {
    V_GetDiscountPush sysPush;
    GetDiscountPushModel sysPushModel;

    public GetDiscountPushPersenter(V_GetDiscountPush sysPush) {
        this.sysPush = sysPush;
    }

    @Override
    public void getGetDiscountPush(String userId, String adCode, String pageNum, String pageSize) {
        // A fresh model per call means no values carry over from a previous page request.
        sysPushModel = new GetDiscountPushModel();
        sysPushModel.setUserId(userId);
        sysPushModel.setAdCode(adCode);
        sysPushModel.setPageNum(pageNum);
        // The page values are strings and are not checked here; whatever the caller passes is sent
        // as it is.
        sysPushModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.discountPush, sysPushModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // If the server answers a page past the end with "[]", a caller paging through
                // results sees that as getGetDiscountPush_fail(6, "[]"), not as an empty success.
                if (!result.equals("[]")) {
                    List<GetDiscountPushBean> sysUser = JsonUtility.fromList(result, GetDiscountPushBean.class);

                    // A null from fromList is reported with the same code 6, so the message is the
                    // only way to tell it from the empty case.
                    if (sysUser != null) {
                        sysPush.getGetDiscountPush_success(sysUser);
                    } else {
                        sysPush.getGetDiscountPush_fail(6, result);
                    }
                } else {
                    sysPush.getGetDiscountPush_fail(6, result);
                }

            }
            @Override
            public void onFailed(int status, String message) {
                sysPush.getGetDiscountPush_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                sysPush.user_token(status,message);
            }
        });
    }
}
