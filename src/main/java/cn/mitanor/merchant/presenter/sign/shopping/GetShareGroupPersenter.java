/*
 * Fetches group-share data for a user, a group and a goods item from RequestUrl.getShareGroup and
 * reports the parsed GetShareGroupBean to the V_GetShareGroup view set in the constructor.
 * getGetShareGroup fills a new GetShareGroupModel with all three ids and sends it through
 * HttpHelper.requestGetBySyn. The callback maps each outcome to success, fail or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareGroupBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetShareGroupModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetShareGroup;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareGroup;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetShareGroupPersenter implements I_GetShareGroup {

    /**
     * Rebuilt per call, so it carries only the three ids of the latest request.
     */
    GetShareGroupModel getShareGroupModel;
    V_GetShareGroup    shareGroup;

    public GetShareGroupPersenter(V_GetShareGroup GetShareGroup) {
        this.shareGroup = GetShareGroup;
    }

    @Override
    public void getGetShareGroup(String userId,String groupId, String goodsId) {
        getShareGroupModel = new GetShareGroupModel();
        getShareGroupModel.setUserId(userId);
        getShareGroupModel.setGroupId(groupId);
        getShareGroupModel.setGoodsId(goodsId);
        HttpHelper.requestGetBySyn(RequestUrl.getShareGroup, getShareGroupModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // Only the exact text "[]" is treated as empty; it goes to the view as status 6
                // with "[]" as the message.
                if (!result.equals("[]")) {



                    GetShareGroupBean sysUser = JsonUtility.fromBean(result, GetShareGroupBean.class);



                    // A null from fromBean means the body did not parse. It is reported with the
                    // same status 6 and the raw body.
                    if (sysUser != null) {
                        shareGroup.getGetShareGroup_success(sysUser);
                    } else {
                        shareGroup.getGetShareGroup_fail(6, result);
                    }
                } else {
                    shareGroup.getGetShareGroup_fail(6, result);
                }
            }


            // Other failures keep HttpHelper's status and message.
            @Override
            public void onFailed(int status, String message) {
                shareGroup.getGetShareGroup_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                shareGroup.user_token(status, message);
            }
        });
    }





}
