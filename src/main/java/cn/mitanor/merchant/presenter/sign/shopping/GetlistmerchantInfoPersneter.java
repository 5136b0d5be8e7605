/*
 * Sends a merchant-list query built from ten string arguments to RequestUrl.getlistmerchant and
 * reports the result to a V_GetlistmerchantInfo view. The view is fixed by the constructor. Each
 * setGetlistmerchantInfo call builds a new GetlistmerchantModel, keeps it in a field and passes it
 * to HttpHelper.requestGetBySyn together with an anonymous HttpResponseCallback. That callback
 * turns a success body into one GetlistmerchantBean. It sends empty or unparseable bodies, HTTP
 * failures and token events to the view's fail and user_token methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetlistmerchantModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetlistmerchantInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetlistmerchantInfo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetlistmerchantInfoPersneter implements I_GetlistmerchantInfo{
    
    /**
     * Holds the model from the most recent setGetlistmerchantInfo call; each call replaces it with
     * a new instance.
     */
    GetlistmerchantModel getlistrecommedModel;
    /**
     * Receives every callback outcome; the callback calls it without a null check, so it must be
     * non-null by the time HttpHelper responds.
     */
    V_GetlistmerchantInfo getlistrecommed;
    
    public GetlistmerchantInfoPersneter(V_GetlistmerchantInfo getlistrecommed){
        this.getlistrecommed = getlistrecommed;
    }
    
    @Override
    public void setGetlistmerchantInfo(String userId, String lat, String lng, String pageNum,
            String pageSize, String type, String condition,String labels,String areaId,
            String shopType)
    {
        // All ten arguments go to the model's setters unchanged; no argument is checked here, so
        // null or empty values are passed on as given.
        getlistrecommedModel = new GetlistmerchantModel();
        getlistrecommedModel.setUserId(userId);
        getlistrecommedModel.setLat(lat);
        getlistrecommedModel.setLng(lng);
        getlistrecommedModel.setPageNum(pageNum);
        getlistrecommedModel.setPageSize(pageSize);
        getlistrecommedModel.setType(type);
        getlistrecommedModel.setCondition(condition);
        getlistrecommedModel.setLabels(labels);
        getlistrecommedModel.setAreaId(areaId);
        getlistrecommedModel.setShopType(shopType);
        HttpHelper.requestGetBySyn(RequestUrl.getlistmerchant, getlistrecommedModel, new HttpResponseCallback() {
            
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" goes to the fail callback with status 6 and the raw body.
                if(!result.equals("[]")){
                    // A null result from fromBean falls to the same status 6 path as the "[]"
                    // body, again carrying the raw body as the message.
                    GetlistmerchantBean sysUser = JsonUtility.fromBean(result, GetlistmerchantBean.class);
                    if (sysUser != null) {
                        getlistrecommed.getGetlistmerchantInfo_success(sysUser);
                    } else {
                        getlistrecommed.getGetlistmerchantInfo_fail(6, result);
                    }
                } else {
                    getlistrecommed.getGetlistmerchantInfo_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Status and message from HttpHelper pass through unchanged, so the view gets
                // HttpHelper's own codes here and status 6 from onSuccess.
                getlistrecommed.getGetlistmerchantInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token events call user_token instead of the fail method, so each callback
                // invocation reaches exactly one of the three view methods.
                getlistrecommed.user_token(status, message);
                
            }
        });
        
    }
    
}
