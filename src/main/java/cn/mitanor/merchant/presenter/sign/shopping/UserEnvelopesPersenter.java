/*
 * Builds a request model from a user id, sends a GET to the user-envelopes endpoint, and turns the
 * JSON reply into a list of UserEnvelopesBean for the bound view. Each helper callback ends in one
 * view call: the list on success, getUserEnvelopes_fail for an empty, unparsable or failed reply,
 * and user_token for token status.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.UserEnvelopesBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UserEnvelopesModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UserEnvelopes;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class UserEnvelopesPersenter implements I_UserEnvelopes {
    UserEnvelopesModel envelopesModel;
    V_UserEnvelopes envelopes;

    public UserEnvelopesPersenter(V_UserEnvelopes envelopes) {
        this.envelopes = envelopes;
    }

    @Override
    public void getUserEnvelopes(String userId) {
        // A fresh model is built on each call, so the field only holds the latest request's user
        // id.
        envelopesModel = new UserEnvelopesModel();
        envelopesModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.userEnvelopes, envelopesModel, new HttpResponseCallback() {

            @Override
            public void onSuccess(String result) {

                // A body of exactly "[]" counts as no data and is reported as a failure with
                // status 1 and the no-data message, not as an empty list.
                if(!result.equals("[]"))
                {
                    List<UserEnvelopesBean> ls_bean = JsonUtility.fromList(result, UserEnvelopesBean.class);
                    if (ls_bean != null) {
                        envelopes.getUserEnvelopes_success(ls_bean);
                    } else {
                        // This calls the callback's own onFailed, so a body the parser rejects
                        // reaches the view's fail method with status 1 and an empty message.
                        onFailed(1, "");
                    }
                }
                else
                {   onFailed(1, "暂无数据");

                }

            }

            @Override
            public void onFailed(int status, String message) {
                envelopes.getUserEnvelopes_fail(status, message);


            }

            @Override
            public void onSacveToken(int status, String message) {
                envelopes.user_token(status, message);
            }
        });
    }

}
