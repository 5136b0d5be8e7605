/*
 * Loads the details of one refund by its id and passes a parsed OrderRefundDetailsBean to the
 * view. getOrderRefundDetails builds an OrderRefundDetailsModel and sends it through
 * HttpHelper.requestGetBySyn to the orderRefundDetails URL. The callback then routes the reply. A
 * body of exactly [] or one that JsonUtility.fromBean turns into null is reported as a failure
 * with code 6 and the raw body. Transport failures keep their own code and message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderRefundDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderRefundDetailsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderRefundDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderRefundDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class OrderRefundDetailsPersenter implements I_OrderRefundDetails {
    V_OrderRefundDetails orderRefundDetails;
    OrderRefundDetailsModel detailsModel;

    public OrderRefundDetailsPersenter(V_OrderRefundDetails orderRefundDetails) {

        this.orderRefundDetails = orderRefundDetails;

    }

    @Override
    public void getOrderRefundDetails(String orderRefundId) {

        detailsModel = new OrderRefundDetailsModel();

        detailsModel.setOrderRefundId(orderRefundId);

        HttpHelper.requestGetBySyn(RequestUrl.orderRefundDetails, detailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An empty JSON array is read as no details, since there is no single object to
                // build a bean from.
                if (!result.equals("[]")) {

                    OrderRefundDetailsBean detailsBean = JsonUtility.fromBean(result, OrderRefundDetailsBean.class);
                    if (detailsBean != null) {
                        orderRefundDetails.getOrderRefundDetails_success(detailsBean);
                    } else {
                        // Failures here call the view directly instead of going through onFailed,
                        // always with code 6; either way the view's fail method is reached.
                        orderRefundDetails.getOrderRefundDetails_fail(6, result);
                    }
                } else {
                    orderRefundDetails.getOrderRefundDetails_fail(6, result);
                }

            }

            @Override
            public void onFailed(int code, String msg) {

                orderRefundDetails.getOrderRefundDetails_fail(code, msg);

            }

            @Override
            public void onSacveToken(int code, String msg) {

                // Token events pass through unchanged, so the view decides how to react to them.
                orderRefundDetails.user_token(code, msg);
            }
        });

    }
}
