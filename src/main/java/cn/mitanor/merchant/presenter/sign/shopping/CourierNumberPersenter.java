/*
 * Submits a courier name and tracking number for a record id with HttpHelper.put at
 * RequestUrl.courierNumber and passes the result to a V_CourierNumber view. Nothing is parsed: the
 * success body reaches the view as raw text, and failures and onSacveToken calls are forwarded
 * with their status and message unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CourierNumberModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CourierNumber;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CourierNumber;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class CourierNumberPersenter implements I_CourierNumber {
    V_CourierNumber courierNumber;
    /**
     * Rebuilt on every setCourierNumber call; keeps only the fields of the latest submission.
     */
    CourierNumberModel numberModel;

    public CourierNumberPersenter(V_CourierNumber courierNumber) {
        this.courierNumber = courierNumber;
    }

    @Override
    public void setCourierNumber(String id, String number, String courier) {
        numberModel = new CourierNumberModel();
        numberModel.setId(id);
        numberModel.setNumber(number);
        numberModel.setCourier(courier);
        HttpHelper.put(RequestUrl.courierNumber, numberModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Any body counts as success here, including an empty one or "[]", unlike the
                // parsing presenters in this package.
                courierNumber.getCourierNumber_success(result);
            }


            @Override
            public void onFailed(int status, String message) {
                courierNumber.getCourierNumber_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                courierNumber.user_token(status, message);
            }
        });
    }
}
