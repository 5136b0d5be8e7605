/*
 * Fetches the income summary for one user and reports it to the view given at construction.
 * setIncomeDetails wraps the user id in a new IncomeDetailsModel and sends it with
 * HttpHelper.requestGetBySyn to RequestUrl.incomeDetails. A body that parses into
 * IncomeDetailsBean goes to getIncomeDetails_success. All other outcomes end in
 * getIncomeDetails_fail, with local problems reported as status 1.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.IncomeDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.IncomeDetailsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_IncomeDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_IncomeDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class IncomeDetailsPersenter implements I_IncomeDetails {
    /**
     * Holds only the user id of the latest request.
     */
    IncomeDetailsModel detailsModel;
    V_IncomeDetails details;
    public IncomeDetailsPersenter(V_IncomeDetails details){
        this.details=details;
    }
    @Override
    public void setIncomeDetails(String userId) {
        detailsModel =new IncomeDetailsModel();
        detailsModel.setUserId(userId);
        // GET request; the user id is the only parameter.
        HttpHelper.requestGetBySyn(RequestUrl.incomeDetails, detailsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    IncomeDetailsBean ls_bean= JsonUtility.fromBean(result,IncomeDetailsBean.class);
                    if(ls_bean!=null){
                        //成功
                        details.getIncomeDetails_success(ls_bean);
                    }else{
                        // A null parse result gives status 1 and an empty message, so the view
                        // cannot show the raw body.
                        this.onFailed(1, "");
                    }
                }else{
                    // An empty array gives status 1 and the fixed message "暂无数据".
                    this.onFailed(1, "暂无数据");
                }
            }
            @Override
            public void onFailed(int status, String message) {
                details.getIncomeDetails_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                details.user_token(status, message);
            }
        });
    }
}
