/*
 * Fetches data from the service URL with HttpHelper.requestGetBySyn and relays it to the view. It
 * is the only presenter in this set that sends no model.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Service;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Service;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ServicePersenter implements I_Service {
    V_Service service;


    public ServicePersenter(V_Service service) {
        this.service = service;
    }

    @Override
    public void getService() {
        // Null is passed as the parameter model because getService takes no arguments; the reply
        // body reaches the view unparsed.
        HttpHelper.requestGetBySyn(RequestUrl.service, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                service.getService_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                service.getService_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                service.user_token(code,msg);
            }
        });
    }
}
