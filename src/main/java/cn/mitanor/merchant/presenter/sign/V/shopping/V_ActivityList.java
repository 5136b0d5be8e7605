/*
 * Reports one activity-list request to the view: a failure code and message, the loaded
 * ActivityListBean list, or user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ActivityListBean;

import java.util.List;

/**
 * 折扣优惠活动展示：视图回调
 */
public interface V_ActivityList {
    void getActivityList_fail(int errorcode, String message);
    void getActivityList_success(List<ActivityListBean> list);
    void user_token(int errorcode, String message);
}
