/*
 * Submits an order id, coupon id, reason and amount, then reports the parsed ApplyBean to a
 * V_Apply view. setApply fills a fresh ApplyModel, taken from the model package root rather than
 * model.shopping, and sends it with HttpHelper.put to RequestUrl.apply. The callback parses the
 * reply and routes the outcome to getApply_success, getApply_fail or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ApplyBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ApplyModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Apply;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Apply;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ApplyPersenter implements I_Apply {
    ApplyModel applyModel;
    V_Apply apply;

    public ApplyPersenter(V_Apply apply) {
        this.apply = apply;
    }

    @Override
    public void setApply(String orderId, String couponId, String reason, String amount) {
        applyModel = new ApplyModel();
        applyModel.setOrderId(orderId);
        applyModel.setCouponId(couponId);
        applyModel.setReason(reason);
        // amount is sent as the caller's string, with no number parsing or range check here.
        applyModel.setAmount(amount);
        HttpHelper.put(RequestUrl.apply, applyModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    ApplyBean ls_bean = JsonUtility.fromBean(result, ApplyBean.class);
                    if (ls_bean != null) {
                        apply.getApply_success(ls_bean);
                    } else {
                        // The fail method is called on the view directly instead of through
                        // onFailed, with the same effect; for example, a [] reply gives
                        // getApply_fail(1, "[]").
                        apply.getApply_fail(1,result);
                    }
                } else {
                    apply.getApply_fail(1,result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                apply.getApply_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                apply.user_token(status, message);
            }
        });
    }
}
