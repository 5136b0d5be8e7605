/*
 * Pages through evaluations for a shop and passes each page to a V_EvaluationManagement view.
 * getEvaluationManagement stores the shop id, page number and page size in a new model, sends it
 * through HttpHelper.requestGetBySyn, and the callback parses the body into a list of
 * EvaluationManagementBean. No paging position is kept here; the caller supplies pageNum and
 * pageSize on every request.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.EvaluationManagementModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_EvaluationManagement;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_EvaluationManagement;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class EvaluationManagementPersenter implements I_EvaluationManagement {
    V_EvaluationManagement management;
    EvaluationManagementModel evaluationManagementModel;

    public EvaluationManagementPersenter(V_EvaluationManagement management) {
        this.management = management;
    }

    @Override
    public void getEvaluationManagement(String shopId, int pageNum, int pageSize) {
        evaluationManagementModel = new EvaluationManagementModel();
        evaluationManagementModel.setShopId(shopId);
        // pageNum and pageSize are passed on unchecked, so zero or negative values reach the
        // request as given.
        evaluationManagementModel.setPageNum(pageNum);
        evaluationManagementModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.evaluationManagement, evaluationManagementModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    List<EvaluationManagementBean> listBean = JsonUtility.fromList(result, EvaluationManagementBean.class);
                    if (listBean != null) {
                        management.getEvaluationManagement_success(listBean);
                    } else {
                        // The status tells the two content failures apart: 6 means the body could
                        // not be turned into a list, while 1, below, means the body was exactly
                        // "[]".
                        management.getEvaluationManagement_fail(6, result);
                    }
                } else {
                    // Example: a reply of "[]" for a page produces getEvaluationManagement_fail(1,
                    // "[]") rather than a success call with no items.
                    management.getEvaluationManagement_fail(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                management.getEvaluationManagement_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                management.user_token(status, message);
            }
        });
    }
}
