/*
 * Posts a user, merchant and type to the saveUserShare URL through HttpHelper.post and tells the
 * view how it went. Reply bodies pass through unparsed. A failure is reported once to the view and
 * is not retried.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SaveUserShareModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_SaveUserShare;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SaveUserShare;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class SaveUserSharePersenter implements I_SaveUserShare {

    SaveUserShareModel saveUserShareModel;
    V_SaveUserShare share;

    public SaveUserSharePersenter(V_SaveUserShare share) {
        this.share=share;
    }

    @Override
    public void getSaveUserShare(String userId, String merchantId, String type) {

        // The model is created anew on each call, so the field only reflects the latest share
        // request.
        saveUserShareModel=new SaveUserShareModel();

        saveUserShareModel.setUserId(userId);
        saveUserShareModel.setMerchantId(merchantId);
        saveUserShareModel.setType(type);


        HttpHelper.post(RequestUrl.saveUserShare, saveUserShareModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                share.getSaveUserShare_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure code and message come from HttpHelper and are passed on unchanged.
                share.getSaveUserShare_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                share.user_token(code,msg);
            }
        });

    }
}
