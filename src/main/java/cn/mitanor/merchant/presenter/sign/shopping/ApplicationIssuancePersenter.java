/*
 * Posts an ApplicationIssuanceModel to RequestUrl.applicationIssuance and reports the result to a
 * V_ApplicationIssuance view. getApplicationIssuance copies the city, shop name, contact name,
 * phone, services and explanation into a fresh model and sends it with HttpHelper.post. The
 * callback relays the raw success text, the failure status and message, and onSacveToken results
 * to the view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ApplicationIssuanceModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ApplicationIssuance;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ApplicationIssuance;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ApplicationIssuancePersenter implements I_ApplicationIssuance {
    ApplicationIssuanceModel issuanceModel;
    V_ApplicationIssuance issuance;

    public ApplicationIssuancePersenter(V_ApplicationIssuance issuance) {
        this.issuance = issuance;
    }

    @Override
    public void getApplicationIssuance(String city, String shopName, String name, String phone, String services, String explain) {
        issuanceModel = new ApplicationIssuanceModel();
        issuanceModel.setCity(city);
        issuanceModel.setShopName(shopName);
        issuanceModel.setName(name);
        issuanceModel.setPhone(phone);
        issuanceModel.setServices(services);
        issuanceModel.setExplain(explain);
        HttpHelper.post(RequestUrl.applicationIssuance, issuanceModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The success text is handed over unparsed.
                issuance.getApplicationIssuance_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                issuance.getApplicationIssuance_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                issuance.user_token(status, message);
            }
        });
    }
}
