/*
 * Fetches share data for an article from RequestUrl.getShareArticle, using a user id and an
 * article id as parameters. It reports the parsed GetShareArticle to the V_GetShareArticle view
 * held since construction. Both ids are set on a new model on each call before the request goes
 * out, so a request never carries ids from an earlier call.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareArticle;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetShareArticleModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetShareArticle;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareArticle;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetShareArticlePersenter implements I_GetShareArticle {


    /**
     * Rebuilt per call with the current userId and articleId.
     */
    GetShareArticleModel getShareArticleModel;
    V_GetShareArticle    shareArticle;

    public GetShareArticlePersenter(V_GetShareArticle GetShareArticle) {
        this.shareArticle = GetShareArticle;
    }

    @Override
    public void getShareArticle(String userId, String articleId) {
        getShareArticleModel = new GetShareArticleModel();
        getShareArticleModel.setUserId(userId);
        getShareArticleModel.setArticleId(articleId);

        HttpHelper.requestGetBySyn(RequestUrl.getShareArticle, getShareArticleModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // A "[]" body is treated as no data and reported with status 6 before any parsing.
                if (!result.equals("[]")) {

                  GetShareArticle sysUser = JsonUtility.fromBean(result, GetShareArticle.class);

                    // fromBean returning null means the body is not a GetShareArticle object. That
                    // case also goes to getGetShareArticle_fail with status 6 and the raw body.
                    if (sysUser != null) {
                        shareArticle.getGetShareArticle_success(sysUser);
                    } else {
                        shareArticle.getGetShareArticle_fail(6, result);
                    }
                } else {
                    shareArticle.getGetShareArticle_fail(6, result);
                }
            }


            // Failures reported by HttpHelper are passed through with their original status and
            // message.
            @Override
            public void onFailed(int status, String message) {
                shareArticle.getGetShareArticle_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                shareArticle.user_token(status, message);
            }
        });

    }

}
