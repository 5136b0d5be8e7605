/*
 * Fetches one page of orders for a user and passes the parsed list to a view. getOrderList packs
 * its four string arguments into a new OrderListModel and sends it with HttpHelper.requestGetBySyn
 * to the orderList URL. The anonymous callback then chooses between the view's success, failure
 * and token methods. A body of exactly [] or one that cannot be parsed becomes a failure with code
 * 1, so the view gets a success only with a non-null list.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class OrderListPersenteer implements I_OrderList {
    /**
     * View that receives every outcome; it is set in the constructor and never reassigned in this
     * class.
     */
    V_OrderList orderList;
    OrderListModel orderListModel;

    public OrderListPersenteer(V_OrderList orderList) {
        this.orderList=orderList;
    }

    @Override
    public void getOrderList(String user_id,String status,String pageNum,String pageSize) {

        // A fresh model per call keeps values from an earlier page request from carrying over; the
        // field only holds the latest one.
        orderListModel = new OrderListModel();
        orderListModel.setUserId(user_id);
        orderListModel.setStatus(status);
        orderListModel.setPageNum(pageNum);
        orderListModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.orderList, orderListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The literal text [] means no orders: a body of [] reports code 1 with a fixed
                // message instead of an empty list.
                if (!result.equals("[]")){
                    List<OrderListBean> ls_bean = JsonUtility.fromList(result, OrderListBean.class);
                    if (ls_bean != null){
                        orderList.getOrderList_success(ls_bean);
                    }else {
                        // This calls the callback's own onFailed, so a null parse result reaches
                        // the view's fail method with code 1 and the raw body as the message.
                        onFailed(1,result);
                    }
                }else {
                    onFailed(1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                orderList.getOrderList_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                orderList.user_token(code, msg);
            }
        });

    }
}
