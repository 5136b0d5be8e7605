/*
 * Fetches a page of recommended merchants for a city and location from RequestUrl.getlistrecommed
 * and reports it to a V_Getlistrecommed view. The constructor stores the view. Each
 * setGetlistrecommed call fills a new GetlistrecommedModel, including the isHome flag and paging
 * values, and passes it to HttpHelper.requestGetBySyn with an anonymous callback. That callback
 * parses the body into one GetlistrecommedBean and calls the view's success, fail or user_token
 * method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistrecommedBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetlistrecommedModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getlistrecommed;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistrecommed;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 
 * 获取优质商家列表
 *
 */
public class GetlistrecommedPersneter implements I_Getlistrecommed{
    
    /**
     * Overwritten on every setGetlistrecommed call, so it reflects only the latest query.
     */
    GetlistrecommedModel getlistrecommedModel;
    /**
     * Receives all callback results; no null check guards its use.
     */
    V_Getlistrecommed getlistrecommed;
    
    public GetlistrecommedPersneter(V_Getlistrecommed getlistrecommed){
        this.getlistrecommed = getlistrecommed;
    }
    
    @Override
    public void setGetlistrecommed(String cityId, String lat, String lng,String isHome,String pageNum,
            String pageSize) {
        // The arguments, isHome included, are set as strings exactly as received, with no checks.
        getlistrecommedModel = new GetlistrecommedModel();
        getlistrecommedModel.setCityId(cityId);
        getlistrecommedModel.setLat(lat);
        getlistrecommedModel.setLng(lng);
        getlistrecommedModel.setIsHome(isHome);
        getlistrecommedModel.setPageNum(pageNum);
        getlistrecommedModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.getlistrecommed, getlistrecommedModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body goes to the fail callback with status 6 and the raw body.
                if(!result.equals("[]")){
                    // The whole body is parsed as a single bean, not as a list.
                    GetlistrecommedBean sysUser = JsonUtility.fromBean(result, GetlistrecommedBean.class);
                    if (sysUser != null) {
                        getlistrecommed.getGetlistrecommed_success(sysUser);
                    } else {
                        // Unlike the "[]" branch, a null parse result sends a fixed message string
                        // with status 6 instead of the raw body, so the view cannot see the
                        // unparsed response here.
                        getlistrecommed.getGetlistrecommed_fail(6,"暂时无法登录,请稍后重试");
                    }
                } else {
                    getlistrecommed.getGetlistrecommed_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HttpHelper's failure status and message reach the view unchanged.
                getlistrecommed.getGetlistrecommed_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token events are reported through user_token, separately from the fail method.
                getlistrecommed.user_token(status, message);
                
            }
        });
        
    }
    
    


}
