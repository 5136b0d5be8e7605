/*
 * Requests a merchant list from RequestUrl.getlistmerchant, the same endpoint
 * GetlistmerchantInfoPersneter uses, but through a Getlistmerchant2Model. That model carries
 * cityId, and the request has no type or areaId. The constructor stores a V_Getlistmerchant view.
 * Each setGetlistmerchant call fills a new model and passes it with an anonymous callback to
 * HttpHelper.requestGetBySyn. The callback parses the body into a single GetlistmerchantBean and
 * routes the outcome to the view's success, fail or user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.Getlistmerchant2Model;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getlistmerchant;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchant;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetlistmerchantPersneter implements I_Getlistmerchant{
    /**
     * Replaced on every setGetlistmerchant call, so it only ever holds the parameters of the
     * latest request.
     */
    Getlistmerchant2Model getlistrecommedModel;
    /**
     * Target of all callback results; it is used without a null check inside the callback.
     */
    V_Getlistmerchant getlistrecommed;
    public GetlistmerchantPersneter(V_Getlistmerchant getlistrecommed){
        this.getlistrecommed = getlistrecommed;
    }
    @Override
    public void setGetlistmerchant(String userId, String lat, String lng, String pageNum,
            String pageSize, String condition, String labels, String cityId, String shopType) {
        // The nine arguments are passed to the setters as they arrive, and nothing here validates
        // them.
        getlistrecommedModel = new Getlistmerchant2Model();
        getlistrecommedModel.setUserId(userId);
        getlistrecommedModel.setLat(lat);
        getlistrecommedModel.setLng(lng);
        getlistrecommedModel.setPageNum(pageNum);
        getlistrecommedModel.setPageSize(pageSize);
        getlistrecommedModel.setCondition(condition);
        getlistrecommedModel.setLabels(labels);
        getlistrecommedModel.setCityId(cityId);
        getlistrecommedModel.setShopType(shopType);
        HttpHelper.requestGetBySyn(RequestUrl.getlistmerchant, getlistrecommedModel, new HttpResponseCallback() {
            
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body goes to the fail callback with status 6 and the raw body.
                if(!result.equals("[]")){
                    // Parses into the same GetlistmerchantBean type as
                    // GetlistmerchantInfoPersneter; a null parse result falls through to status 6
                    // with the raw body.
                    GetlistmerchantBean sysUser = JsonUtility.fromBean(result, GetlistmerchantBean.class);
                    if (sysUser != null) {
                        getlistrecommed.getGetlistmerchant_success(sysUser);
                    } else {
                        getlistrecommed.getGetlistmerchant_fail(6, result);
                    }
                } else {
                    getlistrecommed.getGetlistmerchant_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HttpHelper's own status and message are forwarded unchanged.
                getlistrecommed.getGetlistmerchant_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token events are reported separately through user_token instead of the fail
                // path.
                getlistrecommed.user_token(status, message);
                
            }
        });
    }
    
}
