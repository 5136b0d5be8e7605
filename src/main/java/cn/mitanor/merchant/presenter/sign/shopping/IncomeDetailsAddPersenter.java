/*
 * Fetches a page of income records for a user within a time range and reports it to the view given
 * at construction. setIncomeDetailsAdd stores the user id, int page number and page size, and
 * start and end times in a new IncomeDetailsAddModel. It sends the model with
 * HttpHelper.requestGetBySyn to RequestUrl.incomeDetailsAdd. A body that parses into
 * IncomeDetailsAddBean goes to getIncomeDetailsAdd_success. Local failures use status 1, with
 * messages that tell an empty result apart from an unparsable one.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.IncomeDetailsAddBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.IncomeDetailsAddModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_IncomeDetailsAdd;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_IncomeDetailsAdd;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class IncomeDetailsAddPersenter implements I_IncomeDetailsAdd {
    /**
     * Replaced per request, so the last page and range asked for is what it holds.
     */
    IncomeDetailsAddModel detailsModel;
    V_IncomeDetailsAdd details;
    public IncomeDetailsAddPersenter(V_IncomeDetailsAdd details){
        this.details=details;
    }
    @Override
    public void setIncomeDetailsAdd(String userId,int pageNum,int pageSize,String startTime,String endTime) {
        detailsModel =new IncomeDetailsAddModel();
        detailsModel.setUserId(userId);
        // Page number and size are ints here, unlike the string paging in the goods list request.
        detailsModel.setPageSize(pageSize);
        detailsModel.setPageNum(pageNum);
        detailsModel.setStartTime(startTime);
        detailsModel.setEndTime(endTime);
        HttpHelper.requestGetBySyn(RequestUrl.incomeDetailsAdd, detailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // The whole page is read as one object rather than a list.
                    IncomeDetailsAddBean ls_bean= JsonUtility.fromBean(result,IncomeDetailsAddBean.class);
                    if(ls_bean!=null){
                        //成功
                        details.getIncomeDetailsAdd_success(ls_bean);
                    }else{
                        // An unparsable body reaches the view as status 1 with an empty message,
                        // not the raw body.
                        this.onFailed(1, "");
                    }
                }else{
                    // The exact body "[]" reaches the view as status 1 with the fixed message
                    // "暂无数据", which the view can show directly.
                    this.onFailed(1, "暂无数据");
                }
            }
            @Override
            public void onFailed(int status, String message) {
                details.getIncomeDetailsAdd_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                details.user_token(status, message);
            }
        });
    }
}
