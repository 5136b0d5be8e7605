/*
 * Asks the server for the like count of one article and passes the raw reply to a V_LikeNum view.
 * getLikeNum puts the article id into a new LikeNumModel and sends it to RequestUrl.likeNum
 * through HttpHelper.requestGetBySyn.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.LikeNumModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_LikeNum;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_LikeNum;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * 点赞数
 */
public class LikeNumPersneter implements I_LikeNum {

    LikeNumModel likeNumModel;
    V_LikeNum likeNum;

    public LikeNumPersneter(V_LikeNum likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public void getLikeNum(String articleId) {
        likeNumModel = new LikeNumModel();
        likeNumModel.setArticleId(articleId);

        HttpHelper.requestGetBySyn(RequestUrl.likeNum, likeNumModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // No parsing or "[]" check is done, so the reply string goes to the view as is and
                // the view must read the count itself.
                likeNum.getLikeNum_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                likeNum.getLikeNum_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks go to the view's user_token with status and message unchanged.
                likeNum.user_token(status, message);
            }
        });
    }
}
