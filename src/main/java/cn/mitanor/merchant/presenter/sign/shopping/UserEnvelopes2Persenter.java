/*
 * Fetches a user's envelopes through HttpHelper.requestGetBySyn and RequestUrl.getUserEnvelope,
 * parses the body into a list of UserEnvelopes2Bean, and gives that list to the V_UserEnvelopes2
 * view. A body of "[]" and a body that fails to parse are both sent back through the callback's
 * own onFailed. That way the view's fail method covers empty data as well as errors.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.UserEnvelopes2Bean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UserEnvelopes2Model;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UserEnvelopes2;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes2;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class UserEnvelopes2Persenter implements I_UserEnvelopes2 {
    UserEnvelopes2Model envelopesModel ;
    V_UserEnvelopes2 envelopes ;
    public  UserEnvelopes2Persenter(V_UserEnvelopes2 envelopes ){
        this.envelopes=envelopes;
    }

    @Override
    public void getUserEnvelopes2(String userId) {
        envelopesModel=new UserEnvelopes2Model();
        envelopesModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getUserEnvelope, envelopesModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text "[]" is treated as empty; every other body is handed to the
                // list parser.
                if(!result.equals("[]")){
                    // The body is read as a JSON array, unlike TeamListPersenter which parses a
                    // single object.
                    List<UserEnvelopes2Bean> ls_bean = JsonUtility.fromList(result,UserEnvelopes2Bean.class);
                    if(ls_bean!=null){
                        envelopes.getUserEnvelopes2_success(ls_bean);
                    }else {
                        // A null from fromList becomes failure state 1, with the raw body as the
                        // message so the view can see what came back.
                        onFailed(1,result);
                    }
                }else{//链接成功，但是没有更多数据
                    // For an empty list the message is the literal "[]", since result is passed on
                    // rather than a readable text.
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int state, String msg) {
                envelopes.getUserEnvelopes2_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                envelopes.user_token(state,msg);
            }
        });
    }
}
