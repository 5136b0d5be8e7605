/*
 * Loads the receiving address for a goods id from RequestUrl.getReceivingAddress and reports it to
 * the V_GetReceivingAddress view set in the constructor. getGetReceivingAddress fills a fresh
 * GetReceivingAddressModel and sends it with HttpHelper.requestGetBySyn. The callback then parses
 * the body with fromBean into a single GetReceivingAddressBean.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetReceivingAddressBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetReceivingAddressModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetReceivingAddress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetReceivingAddress;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetReceivingAddressPersenter implements I_GetReceivingAddress {
    /**
     * Rebuilt on every call, so it holds only the goodsId of the latest request.
     */
    GetReceivingAddressModel addressModel;
    V_GetReceivingAddress receivingAddress;

    public GetReceivingAddressPersenter(V_GetReceivingAddress ReceivingAddress) {
        this.receivingAddress = ReceivingAddress;
    }


    @Override
    public void getGetReceivingAddress(String goodsId) {
        addressModel = new GetReceivingAddressModel();
        addressModel.setGoodsId(goodsId);

        HttpHelper.requestGetBySyn(RequestUrl.getReceivingAddress, addressModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body means no address object. It is reported as a failure with
                // status 6 and "[]" as the message instead of being parsed.
                if (!result.equals("[]")) {



                    GetReceivingAddressBean sysUser = JsonUtility.fromBean(result, GetReceivingAddressBean.class);


                    if (sysUser != null) {
                        receivingAddress.getGetReceivingAddress_success(sysUser);
                    } else {
                        receivingAddress.getGetReceivingAddress_fail(6, result);
                    }
                } else {
                    receivingAddress.getGetReceivingAddress_fail(6, result);
                }
            }


            // Failures reported by HttpHelper keep their status and message; only the empty and
            // unparseable cases use status 6.
            @Override
            public void onFailed(int status, String message) {
                receivingAddress.getGetReceivingAddress_fail(status, message);
            }

            // onSacveToken is kept separate from failure so the view can handle it through
            // user_token.
            @Override
            public void onSacveToken(int status, String message) {
                receivingAddress.user_token(status, message);
            }
        });
    }


}
