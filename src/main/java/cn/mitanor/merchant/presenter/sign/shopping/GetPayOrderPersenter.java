/*
 * Requests the pay-order list from RequestUrl.getpayorder and reports the outcome to the
 * V_GetPayOrder view passed to the constructor. getGetPayOrder chooses the request parameters,
 * HttpHelper.requestGetBySyn sends the request, and an anonymous HttpResponseCallback routes each
 * outcome. A parsed list goes to getGetPayOrder_success, while an unparseable body or an empty
 * "[]" body goes to getGetPayOrder_fail with status 6. Reported failures keep their own status,
 * and onSacveToken is forwarded to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetPayOrderBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetPayOrderModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetPayOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetPayOrder;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetPayOrderPersenter implements I_GetPayOrder {

    /**
     * Holds the parameters of the latest request that had a goods id. It is rebuilt on each such
     * call and left unchanged when goodsId is empty.
     */
    GetPayOrderModel payOrderModel;
    /**
     * The view that receives every result. It is set once in the constructor, so it must be
     * non-null before the first request.
     */
    V_GetPayOrder    getPayOrder;

    public  GetPayOrderPersenter(V_GetPayOrder GetPayOrder) {
        this.getPayOrder = GetPayOrder;
    }

    @Override
    public void getGetPayOrder(String goodsId) {

        // An empty goodsId sends the request with no parameter object at all. goodsId must be
        // non-null, since equals is called on it.
        if (goodsId.equals("")) {
            HttpHelper.requestGetBySyn(RequestUrl.getpayorder, null, new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {

                    // Only the exact text "[]" is filtered here, so an empty list is reported as a
                    // failure with status 6 rather than as a success with no items.
                    if (!result.equals("[]")) {


                        List<GetPayOrderBean> sysUser = JsonUtility.fromList(result , GetPayOrderBean.class);


                        // A null from fromList means the body did not parse into GetPayOrderBean
                        // items. It is reported with the same status 6 as the empty case, with the
                        // raw body as the message.
                        if (sysUser != null) {
                            getPayOrder.getGetPayOrder_success(sysUser);
                        } else {
                            getPayOrder.getGetPayOrder_fail(6 , result);
                        }
                    } else {

                        getPayOrder.getGetPayOrder_fail(6 , result);
                    }
                }


                @Override
                public void onFailed(int status, String message) {
                    getPayOrder.getGetPayOrder_fail(status , message);
                }

                @Override
                public void onSacveToken(int status, String message) {
                    getPayOrder.user_token(status , message);
                }
            });
        }else {
            // This branch handles the reply the same way as the empty-id branch; only the
            // parameter object differs, and here it carries goodsId.
            payOrderModel = new GetPayOrderModel();
            payOrderModel.setGoodsId(goodsId);


            HttpHelper.requestGetBySyn(RequestUrl.getpayorder, payOrderModel, new HttpResponseCallback() {
                @Override
                public void onSuccess(String result) {

                    if (!result.equals("[]")) {


                      List<GetPayOrderBean> sysUser = JsonUtility.fromList(result , GetPayOrderBean.class);


                        if (sysUser != null) {
                            getPayOrder.getGetPayOrder_success(sysUser);
                        } else {
                            getPayOrder.getGetPayOrder_fail(6 , result);
                        }
                    } else {

                        getPayOrder.getGetPayOrder_fail(6 , result);
                    }
                }


                @Override
                public void onFailed(int status, String message) {
                    getPayOrder.getGetPayOrder_fail(status , message);
                }

                @Override
                public void onSacveToken(int status, String message) {
                    getPayOrder.user_token(status , message);
                }
            });
        }
    }
}
