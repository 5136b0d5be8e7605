/*
 * Fetches the details of a single order by id from RequestUrl.getorderDetails and reports them to
 * a V_GetorderDetails view. The constructor stores the view. Each getGetorderDetails call builds a
 * new GetorderDetailsModel holding only the order id and passes it with an anonymous callback to
 * HttpHelper.requestGetBySyn. The callback parses the body into one GetorderDetailsBean and calls
 * the view's success, fail or user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetorderDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetorderDetailsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetorderDetails;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetorderDetails;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 订单的详细接口
 */
public class GetorderDetailsPersenter implements I_GetorderDetails{
    /**
     * Replaced on each getGetorderDetails call; it holds only the most recent order id.
     */
    GetorderDetailsModel detailModel;
    /**
     * Receives all callback results; it is called without a null check.
     */
    V_GetorderDetails details;
    public GetorderDetailsPersenter(V_GetorderDetails details){
        this.details = details;
    }
    @Override
    public void getGetorderDetails(String orderId) {
        // The order id is passed to the model unchanged, so a null or empty id is sent as given.
        detailModel = new GetorderDetailsModel();
        detailModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.getorderDetails, detailModel, new HttpResponseCallback() {
            
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body goes to the fail callback with status 6 and the raw body.
                if(!result.equals("[]")){
                    // The body is parsed as a single object; a null result falls to status 6 with
                    // the raw body.
                    GetorderDetailsBean sysUser = JsonUtility.fromBean(result, GetorderDetailsBean.class);
                    if (sysUser != null) {
                        details.getGetorderDetails_success(sysUser);
                    } else {
                        details.getGetorderDetails_fail(6, result);
                    }
                } else {
                    details.getGetorderDetails_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HTTP failures keep HttpHelper's status and message, and token events are
                // reported through user_token.
                details.getGetorderDetails_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                details.user_token(status, message);
                
            }
        });
        
    }
    
}
