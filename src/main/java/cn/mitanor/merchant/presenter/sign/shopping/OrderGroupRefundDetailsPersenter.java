/*
 * Fetches refund details for one group-buy order by id and hands them to a
 * V_OrderGroupRefundDetails view. getOrderGroupRefundDetails puts the id into a new
 * OrderGroupRefundDetailsModel and sends it to RequestUrl.orderGroupRefundDetails with
 * HttpHelper.requestGetBySyn. A non-empty reply is parsed into an OrderGroupRefundDetailsBean for
 * the success method. Other outcomes go to the fail method, and token callbacks go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupRefundDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderGroupRefundDetailsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderGroupRefundDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupRefundDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 拼团订单退款详情
 */
public class OrderGroupRefundDetailsPersenter implements I_OrderGroupRefundDetails {

    OrderGroupRefundDetailsModel detailsModel;
    V_OrderGroupRefundDetails orderGroupRefundDetails;

    public OrderGroupRefundDetailsPersenter(V_OrderGroupRefundDetails orderGroupRefundDetails) {
        this.orderGroupRefundDetails = orderGroupRefundDetails;
    }

    @Override
    public void getOrderGroupRefundDetails(String id) {
        // A fresh model per call keeps ids from earlier requests out of this one.
        detailsModel = new OrderGroupRefundDetailsModel();
        detailsModel.setId(id);

        HttpHelper.requestGetBySyn(RequestUrl.orderGroupRefundDetails, detailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // The two failure branches differ in their message. An empty array gives
                // onFailed(1, "暂无数据") (no data), while a null parse result gives onFailed(1,
                // result) carrying the raw reply.
                if (!result.equals("[]")) {
                    OrderGroupRefundDetailsBean ls_bean = JsonUtility.fromBean(result, OrderGroupRefundDetailsBean.class);
                    if (ls_bean != null) {
                        orderGroupRefundDetails.getOrderGroupRefundDetails_success(ls_bean);
                    } else {
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Request failures and both parse failure cases all end here with their status and
                // message.
                orderGroupRefundDetails.getOrderGroupRefundDetails_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token status and message are forwarded to the view.
                orderGroupRefundDetails.user_token(status, message);
            }
        });
    }
}
