/*
 * Sends an order id as a GET to RequestUrl.getDetailsToplist and parses the reply into a single
 * GetDiscountTopListBean for the V_GetDiscountTopList passed to the constructor. The request
 * method is getDetailsTopList, and the view callbacks are getGetDiscountTopList_success and
 * getGetDiscountTopList_fail. An exact "[]" reply or a null parse is reported as failure code 6
 * with the raw body. Server failures and onSacveToken pass through with their own status and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetDiscountTopListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetDiscountTopListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetDiscountTopList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDiscountTopList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetDiscountTopListPersenter implements I_GetDiscountTopList {
    V_GetDiscountTopList topList;
    /**
     * Replaced on every call, so it holds only the order id of the latest request.
     */
    GetDiscountTopListModel topListModel;

    public GetDiscountTopListPersenter(V_GetDiscountTopList topList) {
        this.topList = topList;
    }

    @Override
    public void getDetailsTopList(String orderId) {
        topListModel = new GetDiscountTopListModel();
        topListModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.getDetailsToplist, topListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A single object is expected, so an empty JSON array is rejected before fromBean
                // sees it. For "[]", the view gets getGetDiscountTopList_fail(6, "[]").
                if (!result.equals("[]")) {
                    GetDiscountTopListBean sysUser = JsonUtility.fromBean(result, GetDiscountTopListBean.class);

                    // A null from fromBean is also mapped to code 6, with the raw body as the
                    // message.
                    if (sysUser != null) {
                        topList.getGetDiscountTopList_success(sysUser);
                    } else {
                        topList.getGetDiscountTopList_fail(6, result);
                    }
                } else {
                    topList.getGetDiscountTopList_fail(6, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                topList.getGetDiscountTopList_fail(status,message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                topList.user_token(status,message);
            }
        });
    }
}
