/*
 * Sends a user id, a goods id and an optional address id as a GET to RequestUrl.getConfirmOrder,
 * then parses the reply into a single GetConfirmOrderBean for the view. getGetConfirmOrder
 * rebuilds the model on each call. The callback turns an exact "[]" body, or one that fails to
 * parse, into failure code 6. Server failures and onSacveToken pass straight through to the
 * V_GetConfirmOrder.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetConfirmOrderBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetConfirmOrderModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetConfirmOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetConfirmOrder;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 商城下单
 */
public class GetConfirmOrderPersenter implements I_GetConfirmOrder {
    V_GetConfirmOrder confirmOrder;
    /**
     * Replaced on every call, so it reflects only the latest order request.
     */
    GetConfirmOrderModel confirmOrderModel;

    public GetConfirmOrderPersenter(V_GetConfirmOrder confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    @Override
    public void getGetConfirmOrder(String userId, String goodsId, String adressId) {
        confirmOrderModel = new GetConfirmOrderModel();
        // Both branches set userId and goodsId. adressId is set only when it is non-null, so a
        // null address leaves that field at the GetConfirmOrderModel default.
        if (adressId != null) {
            confirmOrderModel.setUserId(userId);
            confirmOrderModel.setGoodsId(goodsId);
            confirmOrderModel.setAdressId(adressId);
        } else {
            confirmOrderModel.setUserId(userId);
            confirmOrderModel.setGoodsId(goodsId);
        }
        HttpHelper.requestGetBySyn(RequestUrl.getConfirmOrder, confirmOrderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A single bean is expected, so an exact "[]" body is rejected before parsing and
                // reported as failure 6 with "[]" as the message. A body such as "[ ]", with a
                // space, does not match and goes to the parser.
                if (!result.equals("[]")) {
                    GetConfirmOrderBean sysUser = JsonUtility.fromBean(result, GetConfirmOrderBean.class);

                    // A null from fromBean is also reported as failure 6, with the raw body as the
                    // message.
                    if (sysUser != null) {
                        confirmOrder.getGetConfirmOrder_success(sysUser);
                    } else {
                        confirmOrder.getGetConfirmOrder_fail(6, result);
                    }
                } else {
                    confirmOrder.getGetConfirmOrder_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmOrder.getGetConfirmOrder_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmOrder.user_token(status, message);
            }
        });
    }
}
