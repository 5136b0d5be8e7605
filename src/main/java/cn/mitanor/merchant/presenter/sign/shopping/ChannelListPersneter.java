/*
 * Requests the channel list for a user. A ChannelListModel carrying the user id goes through
 * HttpHelper.requestGetBySyn to RequestUrl.channelList, and the reply is parsed as one
 * ChannelListBean object. The V_ChannelList view, held in the field confirmorder, gets
 * getChannelList_success for a non-null bean and getChannelList_fail otherwise. An empty "[]"
 * reply and a failed parse both report status 1 with a fixed no-data message.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ChannelListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ChannelListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ChannelList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ChannelList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 查询通道列表
 */
public class ChannelListPersneter implements I_ChannelList {
    /**
     * Holds the ChannelListModel from the latest setChannelList call.
     */
    ChannelListModel confirmorderModel;
    V_ChannelList confirmorder;

    public ChannelListPersneter(V_ChannelList confirmorder){
        this.confirmorder = confirmorder;
    }

    @Override
    public void setChannelList(String userId) {
        confirmorderModel = new ChannelListModel();
        confirmorderModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.channelList, confirmorderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if(!result.equals("[]")){
                    ChannelListBean ls_bean = JsonUtility.fromBean(result, ChannelListBean.class);

                    if (ls_bean!=null) {
                        confirmorder.getChannelList_success(ls_bean);
                    } else {
                        // Same fixed message as the "[]" branch, so an unparseable body is never
                        // shown to the view.
                        onFailed(1,"暂无数据");
                    }
                }else{
                    onFailed(1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getChannelList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks are forwarded with their status and message unchanged.
                confirmorder.user_token(status,message);
            }
        });
    }
}
