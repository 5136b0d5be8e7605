/*
 * Updates a saved shipping address by sending nine fields, including the address id, to
 * RequestUrl.updateShipAdress through HttpHelper.put. The outcome goes to the V_UpdateShipAdress
 * view given at construction. getUpdateShipAdress fills a new model on each call, and the callback
 * forwards success text, failure state and message, and the onSacveToken case unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UpdateShipAdressModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UpdateShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateShipAdress;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class UpdateShipAdressPersenter implements I_UpdateShipAdress {
    UpdateShipAdressModel shipAdressModel;
    V_UpdateShipAdress shipAdress;
    public UpdateShipAdressPersenter(V_UpdateShipAdress shipAdress){
        this.shipAdress=shipAdress;
    }


    /**
     * The argument order must match the declared parameters exactly, since all nine are Strings
     * and a swapped pair would still compile.
     */
    @Override
    public void getUpdateShipAdress(String userId, String name, String phone, String province, String city, String area, String adress, String status, String id) {
        shipAdressModel=new UpdateShipAdressModel();
        shipAdressModel.setUserId(userId);
        shipAdressModel.setName(name);
        shipAdressModel.setPhone(phone);
        shipAdressModel.setProvince(province);
        shipAdressModel.setCity(city);
        shipAdressModel.setArea(area);
        shipAdressModel.setAdress(adress);
        shipAdressModel.setStatus(status);
        // The id picks which existing address is changed. All values, status included, are stored
        // without null or empty checks.
        shipAdressModel.setId(id);
        HttpHelper.put(RequestUrl.updateShipAdress, shipAdressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                shipAdress.getUpdateShipAdress_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                shipAdress.getUpdateShipAdress_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                shipAdress.user_token(state,msg);
            }
        });
    }
}
