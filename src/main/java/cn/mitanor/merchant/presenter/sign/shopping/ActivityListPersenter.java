/*
 * Fetches the entries for one activity id and hands them to a V_ActivityList view. setActivityList
 * builds a fresh ActivityListModel and sends it through HttpHelper.requestGetBySyn to
 * RequestUrl.activityList. The callback parses the reply as a list of ActivityListBean and
 * forwards it to the success method, or, through its own onFailed, to the fail method with status
 * 1.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ActivityListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ActivityListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ActivityList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ActivityList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ActivityListPersenter implements I_ActivityList {
    ActivityListModel listModel;
    V_ActivityList activityList;

    public ActivityListPersenter(V_ActivityList activityList) {
        this.activityList = activityList;
    }

    @Override
    public void setActivityList(String activityId) {
        listModel = new ActivityListModel();
        listModel.setActivityId(activityId);
        HttpHelper.requestGetBySyn(RequestUrl.activityList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A reply of exactly [] is treated as failure, so it reaches the view as
                // getActivityList_fail(1, "[]") rather than as an empty success.
                if (!result.equals("[]")) {
                    List<ActivityListBean> ls_bean = JsonUtility.fromList(result, ActivityListBean.class);
                    if (ls_bean != null) {
                        activityList.getActivityList_success(ls_bean);
                    } else {
                        // A null list from JsonUtility.fromList is reported with status 1 and the
                        // raw reply text as the message.
                        onFailed(1,result);
                    }
                } else {
                    onFailed(1,result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                activityList.getActivityList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                activityList.user_token(status, message);
            }
        });
    }
}
