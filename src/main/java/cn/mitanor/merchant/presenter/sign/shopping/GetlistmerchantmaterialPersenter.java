/*
 * Fetches a list of material entries for a location, city and type from
 * RequestUrl.getlistmerchantmaterial and reports them to a V_Getlistmerchantmaterial view. The
 * constructor stores the view. Each getGetlistmerchantmaterial call builds a new
 * GetlistmerchantMaterialModel and hands it to HttpHelper.requestGetBySyn with an anonymous
 * callback. On success the callback parses the body as a JSON list. Empty, unparseable and failed
 * responses go to the view's fail method, and token events go to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetlistmerchantmaterialBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetlistmerchantmaterialModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getlistmerchantmaterial;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchantmaterial;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 获取优惠素材推荐列表
 */
public class GetlistmerchantmaterialPersenter implements I_Getlistmerchantmaterial{
    /**
     * Rebuilt on each request; it keeps only the last request's parameters.
     */
    GetlistmerchantmaterialModel model;
    /**
     * View that receives every callback result; it is used without a null check.
     */
    V_Getlistmerchantmaterial getlistrecommed;
    
    public GetlistmerchantmaterialPersenter(V_Getlistmerchantmaterial getlistrecommed){
        this.getlistrecommed = getlistrecommed;
    }
    
    @Override
    public void getGetlistmerchantmaterial(String lat, String lng, String cityId, String pageNum,
            String pageSize, String type) {
        // The six arguments are set on the model unchanged and without checks.
        model = new GetlistmerchantmaterialModel();
        model.setLat(lat);
        model.setLng(lng);
        model.setCityId(cityId);
        model.setPageNum(pageNum);
        model.setPageSize(pageSize);
        model.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.getlistmerchantmaterial, model, new HttpResponseCallback(){
            
            @Override
            public void onSuccess(String result) {
                // A body of exactly "[]" is reported as a failure with status 6 and the raw body,
                // so an empty page never reaches the success method. Other empty forms, such as
                // whitespace around the brackets, go on to parsing.
                if(!result.equals("[]")){
                    // fromList yields a list of beans; a null result is reported as status 6 with
                    // the raw body.
                    List<GetlistmerchantmaterialBean> sysUser = JsonUtility.fromList(result, GetlistmerchantmaterialBean.class);
                    if (sysUser != null) {
                        getlistrecommed.getGetlistmerchantmaterial_success(sysUser);
                    } else {
                        getlistrecommed.getGetlistmerchantmaterial_fail(6, result);
                    }
                }else{
                    getlistrecommed.getGetlistmerchantmaterial_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HTTP failures keep HttpHelper's status and message.
                getlistrecommed.getGetlistmerchantmaterial_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getlistrecommed.user_token(status, message);
                
            }
        });
        
    }
    
}
