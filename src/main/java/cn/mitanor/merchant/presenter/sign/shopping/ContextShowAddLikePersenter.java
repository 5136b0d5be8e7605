/*
 * Sends a user id, article id and type to RequestUrl.contextShowAddlike through HttpHelper.put and
 * relays the reply to a V_ContextShowAddLike view. setContextShowAddLike creates a new
 * ContextShowAddLikeModel on each call. The callback forwards the raw success string, the failure
 * status and message, or the user_token call.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowAddLikeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShowAddLike;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowAddLike;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ContextShowAddLikePersenter implements I_ContextShowAddLike {
    /**
     * Overwritten on every call, so only the latest request's values stay reachable here.
     */
    ContextShowAddLikeModel contextShowModel;

    V_ContextShowAddLike contextShow;

    public ContextShowAddLikePersenter(V_ContextShowAddLike contextShow) {
        this.contextShow = contextShow;
    }

    @Override
    public void setContextShowAddLike(String userId, String articleId , String type) {

        contextShowModel = new ContextShowAddLikeModel();

        contextShowModel.setUserId(userId);
        contextShowModel.setArticleId(articleId);
        contextShowModel.setType(type);


        HttpHelper.put(RequestUrl.contextShowAddlike, contextShowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // The response is not inspected, so any body delivered to onSuccess reaches the
                // view unchanged, including an empty one.
                contextShow.getContextShowAddLike_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                contextShow.getContextShowAddLike_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                contextShow.user_token(status,message);
            }
       });


    }
}
