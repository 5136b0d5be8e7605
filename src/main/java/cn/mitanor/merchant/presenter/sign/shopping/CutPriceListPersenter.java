/*
 * Retrieves the list of price cuts for one order and delivers it to a V_CutPriceList view.
 * setCutPriceList wraps the order id in a new CutPriceListModel, calls HttpHelper.requestGetBySyn,
 * and the callback parses the body as a list of CutPriceListBean. Errors in the content and errors
 * in transport both end at getCutPriceList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CutPriceListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CutPriceListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CutPriceList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CutPriceList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CutPriceListPersenter implements I_CutPriceList {
    V_CutPriceList priceList;
    CutPriceListModel listModel;

    public CutPriceListPersenter(V_CutPriceList priceList) {
        this.priceList = priceList;
    }

    @Override
    public void setCutPriceList(String orderId) {
        listModel = new CutPriceListModel();
        listModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.cutPriceList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" is routed to failure and is not delivered as an empty list, so a
                // view that needs the no-cuts case must handle getCutPriceList_fail with status 1
                // and message "[]".
                if (!result.equals("[]")) {
                    List<CutPriceListBean> ls_bean = JsonUtility.fromList(result, CutPriceListBean.class);
                    // Only a null list counts as a parse failure; a list that is not null is
                    // passed on as it is, whatever its size.
                    if (ls_bean != null) {
                        priceList.getCutPriceList_success(ls_bean);
                    } else {
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                priceList.getCutPriceList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                priceList.user_token(status, message);
            }
        });
    }
}
