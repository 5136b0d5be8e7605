/*
 * Builds a share request from a user id and a merchant id, posts it to RequestUrl.sharemerchant
 * through HttpHelper.post, and relays the outcome to the V_Sharemerchant view passed to the
 * constructor. The view gets the response string as is, without parsing. Failure state and message
 * go to getSharemerchant_fail unchanged, and the onSacveToken case goes to the view's user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SharemerchantModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Sharemerchant;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Sharemerchant;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * @describe:获取商家分享链接presenter的实现类
 */
public class SharemerchantPersenter implements I_Sharemerchant {
    private SharemerchantModel shareModel;
    V_Sharemerchant share ;
    public SharemerchantPersenter(V_Sharemerchant share ){
        this.share=share;
    }
    @Override
    public void getSharemerchant(String userId, String merchantId) {
        // Each call fills a new model rather than reusing the field's old one, so values from an
        // earlier call never carry into this request.
        shareModel=new SharemerchantModel();
        shareModel.setUserId(userId);
        shareModel.setMerchantId(merchantId);
        HttpHelper.post(RequestUrl.sharemerchant, shareModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                share.getSharemerchant_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                share.getSharemerchant_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                // The state and message are passed on untouched, so the view alone decides how to
                // react to this token case.
                share.user_token(state,msg);
            }
        });
    }
}
