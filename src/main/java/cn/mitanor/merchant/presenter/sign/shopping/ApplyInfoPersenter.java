/*
 * Loads an ApplyInfoBean for an order and reports it to a V_ApplyInfo view. setApplyInfo puts the
 * order id into a new ApplyInfoModel and requests RequestUrl.applyInfo with
 * HttpHelper.requestGetBySyn. The callback parses the reply and sends the bean to
 * getApplyInfo_success. An [] reply, a null parse and request failures all reach
 * getApplyInfo_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ApplyInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ApplyInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ApplyInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ApplyInfo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ApplyInfoPersenter implements I_ApplyInfo {
    ApplyInfoModel applyModel;
    V_ApplyInfo apply;

    public ApplyInfoPersenter(V_ApplyInfo apply) {
        this.apply = apply;
    }

    @Override
    public void setApplyInfo(String orderId) {
        applyModel = new ApplyInfoModel();
        applyModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.applyInfo, applyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    ApplyInfoBean ls_bean = JsonUtility.fromBean(result, ApplyInfoBean.class);
                    if (ls_bean != null) {
                        apply.getApplyInfo_success(ls_bean);
                    } else {
                        // Both no-data branches replace the reply with the fixed message 暂无数据 and
                        // status 1. The view gets the same text whether the server sent [] or
                        // something that parsed to null.
                        onFailed(1,"暂无数据");
                    }
                } else {
                    onFailed(1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int status, String message) {
                apply.getApplyInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                apply.user_token(status, message);
            }
        });
    }
}
