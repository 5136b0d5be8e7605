/*
 * Loads one page of a user's withdrawal records within a time range and gives it to a
 * V_MentionNomList view. getMetionNomList fills a new MentionNowListModel and sends it to
 * RequestUrl.mentionNowList with HttpHelper.requestGetBySyn. A non-empty reply is parsed into one
 * MentionNomListBena for getMentionNomList_success. Empty or unparsable replies, and request
 * failures, end in getMentionNomList_fail, and token callbacks reach user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.MentionNomListBena;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.MentionNowListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_MetionNomList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MentionNomList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 当前提现记录列表
 */
public class MentionNomListPersenter implements I_MetionNomList {

    MentionNowListModel nowListModel;
    V_MentionNomList nomList;

    public MentionNomListPersenter(V_MentionNomList nomList) {
        this.nomList = nomList;
    }

    @Override
    public void getMetionNomList(String userId, int pageNum, int pageSize, String startTime, String endTime) {
        // Here pageNum and pageSize are ints, while the group order list presenters take them as
        // strings. startTime and endTime are sent as the strings given.
        nowListModel = new MentionNowListModel();
        nowListModel.setUserId(userId);
        nowListModel.setPageNum(pageNum);
        nowListModel.setPageSize(pageSize);
        nowListModel.setStartTime(startTime);
        nowListModel.setEndTime(endTime);

        HttpHelper.requestGetBySyn(RequestUrl.mentionNowList, nowListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An empty array becomes onFailed(1, "暂无数据") (no data), and a null parse result
                // becomes onFailed(1, ""). The view gets status 1 either way, and only the first
                // case carries a message.
                if (!result.equals("[]")) {
                    MentionNomListBena ls_bean = JsonUtility.fromBean(result, MentionNomListBena.class);
                    if (ls_bean != null) {
                        nomList.getMentionNomList_success(ls_bean);
                    } else {
                        // Calling this callback's own onFailed sends parse failures through the
                        // same view method used for request failures.
                        onFailed(1, "");
                    }
                } else {
                    onFailed(1, "暂无数据");
                }

            }

            @Override
            public void onFailed(int status, String message) {
                nomList.getMentionNomList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // The token status and message are forwarded unchanged.
                nomList.user_token(status, message);
            }
        });
    }
}
