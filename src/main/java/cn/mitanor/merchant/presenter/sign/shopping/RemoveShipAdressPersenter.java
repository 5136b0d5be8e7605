/*
 * Removes one shipping address by id by posting a RemoveShipAdressModel to the removeShipAdress
 * URL, then calls the matching view method. Each callback maps one to one onto the view: success
 * gets the raw body, failure gets the code and message, and token events pass through unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.RemoveShipAdressModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_RemoveShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_RemoveShipAdress;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class RemoveShipAdressPersenter implements I_RemoveShipAdress {
    V_RemoveShipAdress removeShipAdress;
    RemoveShipAdressModel removeShipAdressModel;

    public RemoveShipAdressPersenter(V_RemoveShipAdress removeShipAdress) {

        this.removeShipAdress=removeShipAdress;
    }

    @Override
    public void getRemoveShipAdress(String id) {
        // Only the id is set on the fresh model before it is posted.
        removeShipAdressModel=new RemoveShipAdressModel();

        removeShipAdressModel.setId(id);

        HttpHelper.post(RequestUrl.removeShipAdress, removeShipAdressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The body is not inspected here; reading it is up to the view.
                removeShipAdress.getRemoveShipAdress_success(result);
            }


            @Override
            public void onFailed(int code, String msg) {
                removeShipAdress.getRemoveShipAdress_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                removeShipAdress.user_token(code,msg);
            }
        });
    }
}
