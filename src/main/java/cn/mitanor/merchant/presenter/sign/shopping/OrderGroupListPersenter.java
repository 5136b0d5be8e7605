/*
 * Loads one page of a user's group-buy orders filtered by status and gives the view a list.
 * getOrderGroupList fills a new OrderGroupListModel with user id, status, page number and page
 * size, all as strings, and sends it to RequestUrl.orderGroupList via HttpHelper.requestGetBySyn.
 * The reply is parsed with JsonUtility.fromList into OrderGroupListBean items. Failures go to
 * getOrderGroupList_fail and token callbacks to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.OrderGroupListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.OrderGroupListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_OrderGroupList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 拼团订单管理
 */
public class OrderGroupListPersenter implements I_OrderGroupList {

    OrderGroupListModel groupListModel;
    V_OrderGroupList groupList;

    public OrderGroupListPersenter(V_OrderGroupList groupList) {
        this.groupList = groupList;
    }

    @Override
    public void getOrderGroupList(String userId, String status, String pageNum, String pageSize) {
        // Paging values are strings here and are sent as given, with no check that they are
        // numeric.
        groupListModel = new OrderGroupListModel();
        groupListModel.setUserId(userId);
        groupListModel.setStatus(status);
        groupListModel.setPageNum(pageNum);
        groupListModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.orderGroupList, groupListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // Only the exact text "[]" counts as empty. Any other text, including an array
                // with whitespace inside, is handed to fromList.
                if (!result.equals("[]")) {
                    List<OrderGroupListBean> ls_bean = JsonUtility.fromList(result, OrderGroupListBean.class);
                    if (ls_bean != null) {
                        // Any non-null list from fromList goes to the view, and no size check is
                        // done here.
                        groupList.getOrderGroupList_success(ls_bean);
                    } else {
                        // Both this branch and the empty branch report status 1 with the raw reply
                        // as the message.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                groupList.getOrderGroupList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks are passed through unchanged.
                groupList.user_token(status, message);
            }
        });
    }
}
