/*
 * Requests a page of comments for a user and location and reports the outcome to a V_CommentList
 * view. setCommentList fills a fresh CommentListModel and passes it to HttpHelper.requestGetBySyn
 * with RequestUrl.commentList. The anonymous callback then routes the reply to one of three view
 * methods: parsed beans on success, a status and message on failure, or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CommentListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CommentListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CommentList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CommentList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CommentListPersenter implements I_CommentList {

    /**
     * Replaced by a new model on every setCommentList call, so it holds only the parameters of the
     * latest request.
     */
    CommentListModel commentListModel;

    V_CommentList confirmorder;

    public CommentListPersenter(V_CommentList confirmorder) {
        this.confirmorder = confirmorder;
    }

    @Override
    public void setCommentList(String userId, String longitude, String latitude ,String pageNum, String pageSize) {

        commentListModel = new CommentListModel();

        commentListModel.setUserId(userId);
        commentListModel.setLongitude(longitude);
        commentListModel.setLatitude(latitude);
        commentListModel.setPageNum(pageNum);
        commentListModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.commentList, commentListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only a body of exactly "[]" counts as an empty result and goes to onFailed with
                // status 1. Any other text, including "[ ]", is handed to the JSON parser.
                if (!result.equals("[]")) {
                    List<CommentListBean> ls_bean = JsonUtility.fromList(result, CommentListBean.class);
                    if (ls_bean != null) {
                        confirmorder.getCommentList_success(ls_bean);
                    } else {
                        // A null result from fromList also reports status 1, with the raw body as
                        // the message, through the same onFailed override.
                        onFailed(1, result);
                    }

                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getCommentList_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmorder.user_token(status,message);
            }
       });
    }
}
