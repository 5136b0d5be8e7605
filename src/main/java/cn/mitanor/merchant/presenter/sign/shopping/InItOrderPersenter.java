/*
 * Creates an order on the server from twelve string fields and passes the created order back to
 * the view given at construction. getInItOrder copies the user, shop, coupon, envelope, amount,
 * contact, identity, date, share-status and integral values into a new InItOrderModel. It posts
 * the model with HttpHelper.post to RequestUrl.initOrder. A body that parses into InitOrderBean
 * goes to getInItOrder_success. A null parse or the exact body "[]" gives status 6, and transport
 * failures keep HttpHelper's status.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InItOrderModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InItOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InItOrder;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class InItOrderPersenter implements I_InItOrder {
    /**
     * Rebuilt on every call; the fields are set one by one and sent together in a single request.
     */
    InItOrderModel orderModel;
    V_InItOrder inItOrder;
    public InItOrderPersenter(V_InItOrder inItOrder){
        this.inItOrder=inItOrder;
    }
    @Override
    public void getInItOrder(String userId,String shopId,String ucouponId,String couponNumber,String envelopeId,String totalAmount,String tourPhone,String name,String cardId,String date,String shareStatus,String integral) {
        // Each argument maps to exactly one setter, so their order matters only to callers of this
        // method, whose positional strings are easy to swap.
        orderModel =new InItOrderModel();
        orderModel.setUserId(userId);
        orderModel.setShopId(shopId);
        orderModel.setUcouponId(ucouponId);
        orderModel.setCouponNumber(couponNumber);
        orderModel.setEnvelopeId(envelopeId);
        orderModel.setTotalAmount(totalAmount);
        orderModel.setTourPhone(tourPhone);
        orderModel.setName(name);
        orderModel.setCardId(cardId);
        orderModel.setDate(date);
        orderModel.setShareStatus(shareStatus);
        orderModel.setIntegral(integral);
        // POST keeps these order details out of the URL.
        HttpHelper.post(RequestUrl.initOrder, orderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // Parsed as a single object describing the order.
                    InitOrderBean sysUser= JsonUtility.fromBean(result,InitOrderBean.class);
                    //成功
                    if(sysUser!=null){
                        inItOrder.getInItOrder_success(sysUser);
                    }else{
                        // The view is called directly with status 6, skipping the callback's
                        // onFailed.
                        inItOrder.getInItOrder_fail(6, result);
                    }
                }else{
                    inItOrder.getInItOrder_fail(6, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                inItOrder.getInItOrder_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                inItOrder.user_token(status, message);
            }
        });
    }
}
