/*
 * Fetches the details of one group-buy order by id and gives them to a V_OrderGroupDetails view.
 * getOrderGroupDetails puts the id into a new OrderGroupDetailsModel and sends it to
 * RequestUrl.orderGroupDetails with HttpHelper.requestGetBySyn. The callback parses a non-empty
 * reply into an OrderGroupDetailsBean for getOrderGroupDetails_success. Failures reach
 * getOrderGroupDetails_fail, and token callbacks reach user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderGroupDetailsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderGroupDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 拼团订单详情
 */
public class OrderGroupDetailsPersenter implements I_OrderGroupDetails {

    OrderGroupDetailsModel groupDetailsModel;
    V_OrderGroupDetails groupDetails;

    public OrderGroupDetailsPersenter(V_OrderGroupDetails groupDetails) {
        this.groupDetails = groupDetails;
    }

    @Override
    public void getOrderGroupDetails(String id) {
        groupDetailsModel = new OrderGroupDetailsModel();
        groupDetailsModel.setId(id);

        HttpHelper.requestGetBySyn(RequestUrl.orderGroupDetails, groupDetailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // Both failure branches here pass the raw reply as the message, so an empty result
                // reaches the view as fail(1, "[]") rather than a no-data text.
                if (!result.equals("[]")) {
                    OrderGroupDetailsBean ls_bean = JsonUtility.fromBean(result, OrderGroupDetailsBean.class);
                    if (ls_bean != null) {
                        groupDetails.getOrderGroupDetails_success(ls_bean);
                    } else {
                        // This calls the callback's own onFailed, so a parse failure and a request
                        // failure end in the same view method.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }

            }

            @Override
            public void onFailed(int status, String message) {
                groupDetails.getOrderGroupDetails_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks are forwarded unchanged.
                groupDetails.user_token(status, message);
            }
        });
    }
}
