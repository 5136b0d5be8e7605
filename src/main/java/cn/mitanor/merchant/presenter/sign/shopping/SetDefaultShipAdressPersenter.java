/*
 * Sends an address id and a user id with HttpHelper.put to the setDefaultShipAdress URL and
 * forwards the outcome to the view. Success, failure and token callbacks each map directly onto
 * one view method, with no parsing in between.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SetDefaultShipAdressModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_SetDefaultShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SetDefaultShipAdress;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class SetDefaultShipAdressPersenter implements I_SetDefaultShipAdress {
    V_SetDefaultShipAdress defaultShipAdress;
    SetDefaultShipAdressModel shipAdressModel;

    public SetDefaultShipAdressPersenter(V_SetDefaultShipAdress defaultShipAdress) {
        this.defaultShipAdress=defaultShipAdress;

    }

    @Override
    public void getSetDefaultShipAdress(String id, String userId) {
        // Both ids go into a new model; neither is checked for null or empty before the request.
        shipAdressModel=new SetDefaultShipAdressModel();

        shipAdressModel.setId(id);
        shipAdressModel.setUserId(userId);

        HttpHelper.put(RequestUrl.setDefaultShipAdress, shipAdressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw success body goes to the view, and failures keep their own code instead
                // of a fixed one.
                defaultShipAdress.getSetDefaultShipAdress_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                defaultShipAdress.getSetDefaultShipAdress_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                defaultShipAdress.user_token(code,msg);
            }
        });
    }
}
