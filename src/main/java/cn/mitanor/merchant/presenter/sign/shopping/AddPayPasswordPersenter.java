/*
 * Sets a payment password for a user and reports the outcome to a V_AddPayPassword view.
 * getAddPayPassword places the user id, the password, its confirmation and the validation code in
 * a fresh AddPayPasswordModel. It then posts the model to RequestUrl.addpaypassword via
 * HttpHelper.post, and each callback path forwards to the matching view method without change.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AddPayPasswordModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AddPayPasswordCard;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddPayPassword;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AddPayPasswordPersenter implements I_AddPayPasswordCard {
    AddPayPasswordModel payPasswordModel;
    V_AddPayPassword addPayPassword;

    public AddPayPasswordPersenter(V_AddPayPassword addPayPassword) {
        this.addPayPassword = addPayPassword;
    }

    @Override
    public void getAddPayPassword(String userId, String payPassword, String confirmPayPassword, String validateCode) {
        payPasswordModel = new AddPayPasswordModel();
        payPasswordModel.setUserId(userId);
        payPasswordModel.setPayPassword(payPassword);
        // The password and its confirmation are not compared here. Both are sent as given, so any
        // check that they match happens outside this class.
        payPasswordModel.setConfirmPayPassword(confirmPayPassword);
        payPasswordModel.setValidateCode(validateCode);
        HttpHelper.post(RequestUrl.addpaypassword, payPasswordModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                addPayPassword.getAddPayPassword_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                addPayPassword.getAddPayPassword_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                addPayPassword.user_token(status, message);
            }
        });
    }
}
