/*
 * Loads the data for a user's "my" page and hands it to a V_MyInfo view. setMyInfo puts the user
 * id into a new MyInfoModel and sends it to RequestUrl.myInfo through HttpHelper.requestGetBySyn.
 * A non-empty reply is parsed into a MyInfoBean for getMyInfo_success. Other outcomes go to
 * getMyInfo_fail, and token callbacks go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.MyInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.MyInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_MyInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MyInfo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 我的页面消息
 */
public class MyInfoPersenter implements I_MyInfo {

    MyInfoModel myInfoModel;
    V_MyInfo myInfo;

    public MyInfoPersenter(V_MyInfo myInfo) {
        this.myInfo = myInfo;
    }

    @Override
    public void setMyInfo(String userId) {
        // A new model is made per call, so the field only reflects the most recent user id.
        myInfoModel = new MyInfoModel();
        myInfoModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.myInfo, myInfoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An empty array yields onFailed(1, "暂无数据") (no data), and a null parse result
                // yields onFailed(1, "") with an empty message.
                if (!result.equals("[]")) {
                    MyInfoBean ls_bean = JsonUtility.fromBean(result, MyInfoBean.class);
                    if (ls_bean != null) {
                        myInfo.getMyInfo_success(ls_bean);
                    } else {
                        onFailed(1, "");
                    }
                } else {
                    onFailed(1, "暂无数据");
                }

            }

            @Override
            public void onFailed(int status, String message) {
                myInfo.getMyInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token status and message pass through to the view.
                myInfo.user_token(status, message);
            }
        });
    }
}
