/*
 * Sends a user's mobile number and validation code as a BindPhoneModel through HttpHelper.put to
 * RequestUrl.bindPhone, then relays the answer to the V_BindPhone view. Success needs a body other
 * than "[]" that JsonUtility.fromBean turns into a non-null BindPhoneBean. Every other outcome
 * calls getBindPhone_fail, and token callbacks are passed to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.BindPhoneBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BindPhoneModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BindPhone;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BindPhone;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class BindPhonePersenter implements I_BindPhone {
    private BindPhoneModel bindPhoneModel;
    V_BindPhone bindPhone;

    public BindPhonePersenter(V_BindPhone bindPhone) {
        this.bindPhone = bindPhone;
    }

    @Override
    public void setBindPhone(String userId, String mobile, String validateCode) {
        // A fresh model is built per call and stored in the field, overwriting any earlier one.
        bindPhoneModel = new BindPhoneModel();
        bindPhoneModel.setUserId(userId);
        bindPhoneModel.setMobile(mobile);
        bindPhoneModel.setValidateCode(validateCode);

        HttpHelper.put(RequestUrl.bindPhone, bindPhoneModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The result must be non-null, since equals is called on it; "[]" is treated as an
                // empty reply.
                if (!result.equals("[]")) {
                    BindPhoneBean ls_bean = JsonUtility.fromBean(result, BindPhoneBean.class);

                    if (ls_bean!=null) {
                        bindPhone.getBindPhone_success(ls_bean);
                    } else {
                        // Routed through the callback's own onFailed, so local and transport
                        // failures share one path to the view, here with status 1 and the raw body
                        // as message.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                bindPhone.getBindPhone_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                bindPhone.user_token(status, message);
            }
        });
    }
}
