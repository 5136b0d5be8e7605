/*
 * Fetches likes for an article from RequestUrl.contextShowLikeShow and delivers them to a
 * V_ContextShowLikeShow view as a list of ContextShowLikeShowBean. setContextShowLikeShow puts the
 * article id and page size into a new ContextShowLikeShowModel and passes it to
 * HttpHelper.requestGetBySyn. The callback parses successful replies and routes empty or
 * unparsable bodies, network failures and token callbacks to the view's fail and user_token
 * methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowLikeShowBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowLikeShowModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShowLikeShow;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowLikeShow;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ContextShowLikeShowPersenter implements I_ContextShowLikeShow {
    ContextShowLikeShowModel contextShowModel;

    V_ContextShowLikeShow contextShow;

    public ContextShowLikeShowPersenter(V_ContextShowLikeShow contextShow) {
        this.contextShow = contextShow;
    }

    @Override
    public void setContextShowLikeShow(String articleId, String pageSize) {

        contextShowModel = new ContextShowLikeShowModel();

        contextShowModel.setArticleId(articleId);
        // Only a page size is set. Unlike ContextShowCommentShowPersenter, this model gets no page
        // number.
        contextShowModel.setPageSize(pageSize);


        HttpHelper.requestGetBySyn(RequestUrl.contextShowLikeShow, contextShowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body is reported as failure status 6 with the raw body, so an
                // article with no likes reaches getContextShowLikeShow_fail.
                if (!result.equals("[]")) {
                    List<ContextShowLikeShowBean> sysUser = JsonUtility.fromList(result, ContextShowLikeShowBean.class);
                    if (sysUser != null) {
                        contextShow.getContextShowLikeShow_success(sysUser);
                    } else {
                        // A null fromList result gets the same status 6 as an empty body, so the
                        // status alone does not separate the two cases.
                        contextShow.getContextShowLikeShow_fail(6, result);
                    }
                } else {
                    contextShow.getContextShowLikeShow_fail(6, result);
                }

            }

            @Override
            public void onFailed(int status, String message) {
                // Failures from the helper keep their own status, so only status 6 marks an empty
                // or unparsable body from onSuccess, unless the helper itself reports 6.
                contextShow.getContextShowLikeShow_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                contextShow.user_token(status,message);
            }
       });


    }
}
