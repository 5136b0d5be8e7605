/*
 * Submits a refund request by posting six string fields in a RefundApplyModel to the refundApply
 * URL, then passes the outcome to the view. The arguments are not checked; each one goes to the
 * model's setter unchanged. Reply bodies reach the view unparsed, and failures and token events
 * keep the code and message from the callback.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.RefundApplyModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_RefundApply;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_RefundApply;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class RefundApplyPersenter implements I_RefundApply {

    RefundApplyModel applyModel;
    V_RefundApply refundApply;

    public RefundApplyPersenter(V_RefundApply refundApply) {
        this.refundApply=refundApply;

    }

    @Override
    public void getRefundApply(String orderId, String userId, String goodsId, String reason, String groupId, String image) {

            // A new model per submission keeps fields from an earlier refund out of this request.
            applyModel=new RefundApplyModel();

            applyModel.setOrderId(orderId);
            applyModel.setUserId(userId);
            applyModel.setGoodsId(goodsId);
            applyModel.setReason(reason);
            applyModel.setGroupId(groupId);
            applyModel.setImage(image);

            HttpHelper.post(RequestUrl.refundApply, applyModel, new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {
                    // Success hands over the raw reply string with no check of its content.
                    refundApply.getRefundApply_success(result);
                }

                @Override
                public void onFailed(int code, String msg) {

                    // The code and message from HttpHelper reach the view as they are, with no
                    // fixed code put in their place.
                    refundApply.getRefundApply_fail(code,msg);
                }

                @Override
                public void onSacveToken(int code, String msg) {
                    refundApply.user_token(code,msg);
                }
            });

    }
}
