/*
 * Fetches one page of comments for an article from RequestUrl.contextShowCommentshow and delivers
 * them to a V_ContextShowCommentShow view as a list of ContextShowCommentShowBean.
 * setContextShowCommentShow puts the article id, page number and page size into a new
 * ContextShowCommentShowModel and passes it to HttpHelper.requestGetBySyn. The callback parses
 * successful replies and reports empty or unparsable bodies, network failures and token callbacks
 * through the view's fail and user_token methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowCommentShowBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowCommentShowModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShowCommentShow;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowCommentShow;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ContextShowCommentShowPersenter implements I_ContextShowCommentShow {
    /**
     * Rebuilt on every call. For pageNum "3" and pageSize "10", both strings are stored unchanged,
     * and no paging arithmetic happens here.
     */
    ContextShowCommentShowModel contextShowModel;

    V_ContextShowCommentShow contextShow;

    public ContextShowCommentShowPersenter(V_ContextShowCommentShow contextShow) {
        this.contextShow = contextShow;
    }

    @Override
    public void setContextShowCommentShow(String articleId, String pageNum , String pageSize) {

        contextShowModel = new ContextShowCommentShowModel();

        contextShowModel.setArticleId(articleId);
        contextShowModel.setPageNum(pageNum);
        contextShowModel.setPageSize(pageSize);


        HttpHelper.requestGetBySyn(RequestUrl.contextShowCommentshow, contextShowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body, which is an empty page, reaches the view through
                // getContextShowCommentShow_fail with status 6, not as an empty success list.
                if (!result.equals("[]")) {
                    List<ContextShowCommentShowBean> sysUser = JsonUtility.fromList(result, ContextShowCommentShowBean.class);
                    if (sysUser != null) {
                        contextShow.getContextShowCommentShow_success(sysUser);
                    } else {
                        // A null result from fromList is also reported with status 6 and the raw
                        // body, calling the view directly rather than through onFailed.
                        contextShow.getContextShowCommentShow_fail(6, result);
                    }
                } else {
                    contextShow.getContextShowCommentShow_fail(6, result);
                }

            }

            @Override
            public void onFailed(int status, String message) {
                contextShow.getContextShowCommentShow_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                contextShow.user_token(status,message);
            }
       });


    }
}
