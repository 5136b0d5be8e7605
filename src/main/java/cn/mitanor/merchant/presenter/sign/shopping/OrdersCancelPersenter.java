/*
 * Asks the server to cancel one order by id with HttpHelper.put to the ordersCancel URL and relays
 * the outcome to the view. On success the reply body goes to the view unparsed. Failure and token
 * callbacks pass their code and message straight through.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrdersCancelModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrdersCancel;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrdersCancel;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class OrdersCancelPersenter implements I_OrdersCancel {
    V_OrdersCancel ordersCancel;
    OrdersCancelModel codeModel;

    public OrdersCancelPersenter(V_OrdersCancel ordersCancel) {

            this.ordersCancel=ordersCancel;

    }

    @Override
    public void getOrdersCancel(String orderId) {
        // A new model is made on each call, and only the order id is set on it.
        codeModel=new OrdersCancelModel();
        codeModel.setOrderId(orderId);


        HttpHelper.put(RequestUrl.ordersCancel, codeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is not checked, so any success reply counts as a successful cancel for
                // the view.
                ordersCancel.getOrdersCancel_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                ordersCancel.getOrdersCancel_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                ordersCancel.user_token(code,msg);
            }
        });
    }
}
