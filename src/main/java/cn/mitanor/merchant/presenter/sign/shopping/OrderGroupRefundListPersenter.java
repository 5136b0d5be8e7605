/*
 * Loads one page of a user's group-buy refund orders filtered by status and gives the view a list.
 * setOrderGroupRefundList fills a new OrderListModel and sends it to
 * RequestUrl.orderGroupRefundList through HttpHelper.requestGetBySyn. The reply is parsed with
 * JsonUtility.fromList into OrderGroupRefundListBean items for getOrderGroupRefundList_success.
 * Empty or unparsable replies and request failures reach getOrderGroupRefundList_fail, and token
 * callbacks reach user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupRefundListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderGroupRefundList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupRefundList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 拼团订单退款
 */
public class OrderGroupRefundListPersenter implements I_OrderGroupRefundList {

    OrderListModel orderListModel;
    V_OrderGroupRefundList orderGroupRefundList;

    public OrderGroupRefundListPersenter(V_OrderGroupRefundList orderGroupRefundList) {
        this.orderGroupRefundList = orderGroupRefundList;
    }

    @Override
    public void setOrderGroupRefundList(String userId, String status, String pageNum, String pageSize) {
        // The general OrderListModel is used here with user id, status, page number and page size,
        // all as strings. A change to that model's fields changes this request too.
        orderListModel = new OrderListModel();
        orderListModel.setUserId(userId);
        orderListModel.setStatus(status);
        orderListModel.setPageNum(pageNum);
        orderListModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.orderGroupRefundList, orderListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" reply becomes onFailed(1, "暂无数据") (no data). Any other text goes
                // to fromList, and a null list from it becomes onFailed(1, result) with the raw
                // reply.
                if (!result.equals("[]")) {
                    List<OrderGroupRefundListBean> ls_bean = JsonUtility.fromList(result, OrderGroupRefundListBean.class);
                    if (ls_bean != null) {
                        // A non-null list is passed on with no size check here.
                        orderGroupRefundList.getOrderGroupRefundList_success(ls_bean);
                    } else {
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, "暂无数据");
                }
            }

            @Override
            public void onFailed(int status, String message) {
                orderGroupRefundList.getOrderGroupRefundList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks reach the view unchanged.
                orderGroupRefundList.user_token(status, message);
            }
        });
    }
}
