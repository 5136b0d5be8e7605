/*
 * Queries one page of budget detail records for a user, with a start time, end time and type. A
 * BudgetDetailedModel is sent via HttpHelper.requestGetBySyn to RequestUrl.budgetDetailed. The
 * reply is parsed as one BudgetDetailedBean object, not a list. A non-null bean goes to
 * getBudgetDetailed_success. "[]", a null parse or a transport error go to getBudgetDetailed_fail,
 * and token callbacks go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.BudgetDetailedBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BudgetDetailedModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BudgetDetailed;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BudgetDetailed;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 查询预算详情
 */
public class BudgetDetailedPersenter implements I_BudgetDetailed {
    /**
     * Overwritten by each setBudgetDetailed call; the callback never uses it.
     */
    private BudgetDetailedModel detailedModel;
    V_BudgetDetailed detailed;

    public BudgetDetailedPersenter(V_BudgetDetailed detailed) {
        this.detailed = detailed;
    }

    @Override
    public void setBudgetDetailed(String userId,int pageNum,int pageSize,String startTime,String endTime,int type) {
        detailedModel = new BudgetDetailedModel();
        detailedModel.setUserId(userId);
        detailedModel.setPageNum(pageNum);
        detailedModel.setPageSize(pageSize);
        detailedModel.setStartTime(startTime);
        detailedModel.setEndTime(endTime);
        detailedModel.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.budgetDetailed, detailedModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if(!result.equals("[]")){
                    BudgetDetailedBean ls_bean = JsonUtility.fromBean(result, BudgetDetailedBean.class);
                    if (ls_bean != null) {
                        detailed.getBudgetDetailed_success(ls_bean);
                    } else {
                        // Calls the view directly instead of onFailed; the outcome is the same:
                        // status 1 with the raw body as message.
                        detailed.getBudgetDetailed_fail(1,result);
                    }
                } else {
                    detailed.getBudgetDetailed_fail(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                detailed.getBudgetDetailed_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                detailed.user_token(status,message);
            }
        });
    }
}
