/*
 * Posts a comment, made of an article id, user id and comment text, to
 * RequestUrl.contextShowComment and reports the reply to a V_ContextShowComment view.
 * setContextShowCommentShow fills a fresh ContextShowCommentModel and sends it with
 * HttpHelper.post. The callback maps success, failure and token outcomes onto the view's three
 * methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowCommentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShowComment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowComment;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ContextShowCommentPersenter implements I_ContextShowComment {
    /**
     * Replaced on each call, so it holds only the last comment submitted.
     */
    ContextShowCommentModel contextShowModel;

    V_ContextShowComment contextShow;

    public ContextShowCommentPersenter(V_ContextShowComment contextShow) {
        this.contextShow = contextShow;
    }

    @Override
    public void setContextShowCommentShow(String articleId, String userId , String commentContent) {

        contextShowModel = new ContextShowCommentModel();

        contextShowModel.setArticleId(articleId);
        contextShowModel.setUserId(userId);
        contextShowModel.setCommentContent(commentContent);


        // This request goes through HttpHelper.post, as ComplainPresenter's does, rather than
        // requestGetBySyn. The reply text is handed to the view unparsed.
        HttpHelper.post(RequestUrl.contextShowComment, contextShowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                contextShow.getContextShowComment_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                contextShow.getContextShowComment_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                contextShow.user_token(status,message);
            }
       });


    }
}
