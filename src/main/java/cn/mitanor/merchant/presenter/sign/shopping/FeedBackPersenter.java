/*
 * Posts a user's feedback text with HttpHelper.post to RequestUrl.feedback and passes the result
 * to a V_FeedBack view. The success body goes through as a raw string, and failures and
 * onSacveToken calls reach the view with their status and message unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.FeedBackModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_FeedBack;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_FeedBack;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class FeedBackPersenter implements I_FeedBack {
    V_FeedBack feedBack;
    FeedBackModel feedBackModel;

    public FeedBackPersenter(V_FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    @Override
    public void getFeedBack(String userId, String content) {
        feedBackModel = new FeedBackModel();
        feedBackModel.setUserId(userId);
        // content is sent as given; nothing here checks its length or whether it is empty, so an
        // empty string is still posted.
        feedBackModel.setContent(content);
        HttpHelper.post(RequestUrl.feedback, feedBackModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                feedBack.getFeedBack_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                feedBack.getFeedBack_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                feedBack.user_token(status, message);
            }
        });
    }
}
