/*
 * Sends a collect request for an article and reports the result to a V_AddCollect view.
 * getAddCollect fills a new AddCollectModel with the user id, article id and type, and issues it
 * with HttpHelper.put to RequestUrl.addCollect. The callback relays the raw success text, failures
 * and onSacveToken results to the view without inspecting them.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AddCollectModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AddCollect;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCollect;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AddCollectPersneter implements I_AddCollect {
    AddCollectModel addCollectModel;
    V_AddCollect addCollect;

    public AddCollectPersneter(V_AddCollect addCollect) {
        this.addCollect = addCollect;
    }

    @Override
    public void getAddCollect(String userId, String articleId, String type) {
        addCollectModel = new AddCollectModel();
        addCollectModel.setUserId(userId);
        addCollectModel.setArticleId(articleId);
        // type is passed through as given, and its value is not checked before the request.
        addCollectModel.setType(type);
        HttpHelper.put(RequestUrl.addCollect, addCollectModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                addCollect.getAddCollect_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                addCollect.getAddCollect_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                addCollect.user_token(status, message);
            }
        });
    }
}
