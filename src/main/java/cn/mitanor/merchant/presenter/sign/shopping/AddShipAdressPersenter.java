/*
 * Creates a shipping address for a user and reports the result to a V_AddShipAdress view.
 * getAddShipAdress copies its eight arguments into a fresh AddShipAdressModel and sends it with
 * HttpHelper.post to RequestUrl.addShipAdress. The callback hands the raw success text, the
 * failure status and message, and onSacveToken results to the view.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AddShipAdressModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AddShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddShipAdress;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AddShipAdressPersenter implements I_AddShipAdress {
    AddShipAdressModel shipAdressModel;
    V_AddShipAdress addShipAdress;

    public AddShipAdressPersenter(V_AddShipAdress addShipAdress) {
        this.addShipAdress = addShipAdress;
    }

    @Override
    public void getAddShipAdress(String userId, String name, String phone, String province, String city, String area, String adress, String status) {
        shipAdressModel = new AddShipAdressModel();
        shipAdressModel.setUserId(userId);
        shipAdressModel.setName(name);
        shipAdressModel.setPhone(phone);
        shipAdressModel.setProvince(province);
        shipAdressModel.setCity(city);
        shipAdressModel.setArea(area);
        shipAdressModel.setAdress(adress);
        shipAdressModel.setStatus(status);
        HttpHelper.post(RequestUrl.addShipAdress, shipAdressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                addShipAdress.getAddShipAdress_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                // Inside this method the int parameter status shadows the String status argument
                // of getAddShipAdress. The view therefore gets the request's failure code, not the
                // address status.
                addShipAdress.getAddShipAdress_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                addShipAdress.user_token(status, message);
            }
        });
    }
}
