/*
 * Sends a shop id and a coupon id to RequestUrl.confirmorder and turns the reply into a single
 * ConfirmorderBean for a V_Confirmorder view. setConfirmorder fills a new ConfirmorderModel and
 * passes it to HttpHelper.requestGetBySyn. The callback's onSuccess checks and parses the body and
 * falls back to its own onFailed when the result is unusable, so every failure reaches the view
 * through getConfirmorder_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ConfirmorderBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConfirmorderModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Confirmorder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Confirmorder;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ConfirmorderPersneter implements I_Confirmorder {

    /**
     * Overwritten on each call, so it carries only the most recent shop and coupon ids.
     */
    ConfirmorderModel confirmorderModel;

    V_Confirmorder confirmorder;

    public ConfirmorderPersneter(V_Confirmorder confirmorder) {
        this.confirmorder = confirmorder;
    }

    @Override
    public void setConfirmorder(String shopId, String ucouponId) {

        confirmorderModel = new ConfirmorderModel();

        confirmorderModel.setShopId(shopId);
        confirmorderModel.setUcouponId(ucouponId);

        HttpHelper.requestGetBySyn(RequestUrl.confirmorder, confirmorderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" is treated as no data and sent to onFailed with status 1
                // and the raw body as the message.
                if (!result.equals("[]")) {
                    // fromBean parses the body as one object, not a list, even though the local is
                    // named ls_bean.
                    ConfirmorderBean ls_bean = JsonUtility.fromBean(result, ConfirmorderBean.class);
                    if (ls_bean != null) {
                        confirmorder.getConfirmorder_success(ls_bean);
                    } else {
                        // A null parse result takes the same status-1 path as "[]", so the view
                        // cannot tell the two apart by status.
                        onFailed(1, result);
                    }

                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getConfirmorder_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmorder.user_token(status,message);
            }
       });
    }
}
