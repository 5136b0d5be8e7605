/*
 * Requests a QR code for a city from RequestUrl.getQrCode and passes the parsed GetQrCodeBean to
 * the V_GetQrCode view given at construction. Unlike the other presenters here, an empty or
 * unparseable body is routed through the callback's own onFailed, so the view sees status 1 for
 * those cases.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetQrCodeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetQrCodeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetQrCode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetQrCode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetQrCodePersenter implements I_GetQrCode {

    GetQrCodeModel qrCodeModel;
    V_GetQrCode    getQrCode;

    public GetQrCodePersenter(V_GetQrCode GetQrCode) {
        this.getQrCode = GetQrCode;
    }

    @Override
    public void getGetQrCode(String cityId) {
        // A new model is built per call, so each request carries only the cityId passed in now.
        qrCodeModel = new GetQrCodeModel();

        qrCodeModel.setCityId(cityId);

        HttpHelper.requestGetBySyn(RequestUrl.getQrCode, qrCodeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                if (!result.equals("[]")) {



                    GetQrCodeBean ls_bean =  JsonUtility.fromBean(result , GetQrCodeBean.class);


                    if (ls_bean != null) {
                        getQrCode.getGetQrCode_success(ls_bean);
                    } else {
                        // Calling onFailed here reuses the view's fail path. For example, a "[]"
                        // body reaches getGetQrCode_fail as status 1 with message "[]".
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }


            @Override
            public void onFailed(int status, String message) {
                getQrCode.getGetQrCode_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getQrCode.user_token(status, message);
            }
        });
    }
}
