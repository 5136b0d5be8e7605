/*
 * Fetches one article's display data for a user and hands the result to a V_ContextShow view.
 * setContextShow builds a new ContextShowModel from the two ids and passes it to
 * HttpHelper.requestGetBySyn against RequestUrl.contextShow. The anonymous callback then sends the
 * reply on: a parsed bean goes to getContextShow_success, every error goes to getContextShow_fail,
 * and onSacveToken is forwarded to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShow;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShow;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ContextShowPersenter implements I_ContextShow {
    /**
     * The view that receives every result; it is set once in the constructor and never replaced,
     * so one presenter serves one view.
     */
    V_ContextShow contextShow;
    /**
     * Replaced on each call, so it holds only the parameters of the latest request.
     */
    ContextShowModel contextShowModel;

    public ContextShowPersenter(V_ContextShow contextShow){
        this.contextShow =contextShow;
    }
    @Override
    public void setContextShow(String userId, String articleId) {
        contextShowModel=new ContextShowModel();
        contextShowModel.setArticleId(articleId);
        contextShowModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.contextShow, contextShowModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" is reported through the fail callback with status 6 and
                // the raw text.
                if (!result.equals("[]")) {
                    ContextShowBean sysUser = JsonUtility.fromBean(result, ContextShowBean.class);
                    // A null from fromBean is handled like the empty-array case, with status 6 and
                    // the raw body, so the view gets the text that could not be mapped.
                    if (sysUser != null) {
                        contextShow.getContextShow_success(sysUser);
                    } else {
                        contextShow.getContextShow_fail(6, result);
                    }
                } else {
                    contextShow.getContextShow_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                contextShow.getContextShow_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                contextShow.user_token(status, message);
            }
        });
    }
}
