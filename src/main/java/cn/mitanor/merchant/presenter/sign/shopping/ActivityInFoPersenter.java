/*
 * Loads an ActivityInFoBean for a location, merchant and user, and reports the outcome to a
 * V_ActivityInFo view. getActivityInFo fills a fresh ActivityInFoModel and hands it to
 * HttpHelper.requestGetBySyn with RequestUrl.activityInfo. An anonymous callback then routes the
 * reply: a parsed bean goes to the success method, every other outcome to the fail method, and
 * onSacveToken results to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ActivityInFoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ActivityInFoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ActivityInFo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ActivityInFo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ActivityInFoPersenter implements I_ActivityInFo {
    /**
     * Replaced by a new model on every getActivityInFo call, so only the latest request's
     * parameters are held here.
     */
    ActivityInFoModel inFoModel;
    V_ActivityInFo activityInFo;

    public ActivityInFoPersenter(V_ActivityInFo activityInFo) {
        this.activityInFo = activityInFo;
    }

    @Override
    public void getActivityInFo(String lat, String lng, String merchantId, String userId) {
        inFoModel = new ActivityInFoModel();
        inFoModel.setLat(lat);
        inFoModel.setLng(lng);
        inFoModel.setMerchantId(merchantId);
        inFoModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.activityInfo, inFoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text [] counts as empty; for example a reply of [] ends as
                // getActivityInFo_fail(1, "[]").
                if (!result.equals("[]")) {
                    ActivityInFoBean ls_bean = JsonUtility.fromBean(result, ActivityInFoBean.class);
                    if (ls_bean != null) {
                        activityInFo.getActivityInFo_success(ls_bean);
                    } else {
                        // Calls this callback's own onFailed, so a null parse reaches the view the
                        // same way as a request failure.
                        onFailed(1,result);
                    }
                } else {
                    onFailed(1, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                activityInFo.getActivityInFo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                activityInFo.user_token(status, message);
            }
        });
    }
}
