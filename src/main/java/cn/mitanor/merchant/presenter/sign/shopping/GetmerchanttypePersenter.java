/*
 * Fetches the list of merchant types from RequestUrl.getmerchanttype and reports it to a
 * V_Getmerchanttype view. The request has no parameters. The constructor stores the view, and each
 * getGetmerchanttype call passes an anonymous callback to HttpHelper.requestGetBySyn. That
 * callback parses the body as a list and routes the outcome to the view's success, fail or
 * user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetmerchanttypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getmerchanttype;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getmerchanttype;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 
 * 获取商家类型的
 *
 */
public class GetmerchanttypePersenter implements I_Getmerchanttype{
    /**
     * Receives every callback result; the callback uses it without a null check.
     */
    V_Getmerchanttype getmerchanttype;
    
    public GetmerchanttypePersenter(V_Getmerchanttype getmerchanttype){
        this.getmerchanttype = getmerchanttype;
    }
    
    @Override
    public void getGetmerchanttype() {
        // Passes null as the model, because this request sends no query values.
        HttpHelper.requestGetBySyn(RequestUrl.getmerchanttype, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is treated as a failure with status 6 and the raw body, so an
                // empty type list never reaches the success method.
                if(!result.equals("[]")){
                    // A null result from fromList is reported with the same status 6 and the raw
                    // body.
                    List<GetmerchanttypeBean> sysUser = JsonUtility.fromList(result, GetmerchanttypeBean.class);
                    if (sysUser != null) {
                        getmerchanttype.getGetmerchanttype_success(sysUser);
                    } else {
                        getmerchanttype.getGetmerchanttype_fail(6, result);
                    }
                }else{
                    getmerchanttype.getGetmerchanttype_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HttpHelper's status and message pass through unchanged, and token events go to
                // user_token.
                getmerchanttype.getGetmerchanttype_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getmerchanttype.user_token(status, message);
                
            }
        });
        
    }
    
}
