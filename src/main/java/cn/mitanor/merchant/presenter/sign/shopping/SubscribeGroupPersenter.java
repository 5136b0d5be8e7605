/*
 * Posts a user id, group id and goods id to RequestUrl.subscribeGroup and forwards the outcome to
 * the V_SubscribeGroup view set in the constructor. getSubscribeGroup creates a new
 * SubscribeGroupModel on each call, so no earlier request data is reused. Success text goes to the
 * view unparsed, while failure and onSacveToken results go to getSubscribeGroup_fail and
 * user_token as received.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SubscribeGroupModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_SubscribeGroup;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SubscribeGroup;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class SubscribeGroupPersenter implements I_SubscribeGroup {
    SubscribeGroupModel groupModel;
    V_SubscribeGroup group;
    public SubscribeGroupPersenter(V_SubscribeGroup group ){
        this.group=group;
    }


    @Override
    public void getSubscribeGroup(String userId, String groupId,String goodsId) {
        groupModel= new SubscribeGroupModel();
        groupModel.setUserId(userId);
        groupModel.setGroupId(groupId);
        // All three ids are copied in as strings with no null or empty check.
        groupModel.setGoodsId(goodsId);
        HttpHelper.post(RequestUrl.subscribeGroup, groupModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                group.getSubscribeGroup_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                group.getSubscribeGroup_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                group.user_token(state,msg);
            }
        });
    }
}
