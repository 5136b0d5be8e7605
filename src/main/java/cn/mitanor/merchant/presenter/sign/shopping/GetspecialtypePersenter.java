/*
 * Fetches the special offer types for a city from RequestUrl.getspecialtype and reports them to a
 * V_Getspecialtype view as a list. The constructor stores the view. Each getGetspecialtype call
 * builds a new GetspecialtypeModel holding only the city id and passes it with an anonymous
 * callback to HttpHelper.requestGetBySyn. The callback parses the body as a list and routes the
 * outcome to the view's success, fail or user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetspecialtypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetspecialtypeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getspecialtype;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getspecialtype;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 
 * 获取特色优惠类型接口
 *
 */
public class GetspecialtypePersenter implements I_Getspecialtype{
    /**
     * Despite its name, this field holds the request model, and it is replaced on every
     * getGetspecialtype call.
     */
    GetspecialtypeModel setTypeId;
    /**
     * View that receives every callback; it is used without a null check.
     */
    V_Getspecialtype getspecialtype;
    public GetspecialtypePersenter(V_Getspecialtype getspecialtype){
        this.getspecialtype = getspecialtype;
    }
    
    @Override
    public void getGetspecialtype(String cityId) {
        // The city id is set unchanged, so a null or empty value is sent as given.
        setTypeId = new GetspecialtypeModel();
        setTypeId.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.getspecialtype, setTypeId, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body is a failure with status 6 and the raw body, so an empty type
                // list never reaches the success method.
                if(!result.equals("[]")){
                    // A null result from fromList is also reported as status 6 with the raw body.
                    List<GetspecialtypeBean> sysUser = JsonUtility.fromList(result, GetspecialtypeBean.class);
                    if (sysUser != null) {
                        getspecialtype.getGetspecialtype_success(sysUser);
                    } else {
                        getspecialtype.getGetspecialtype_fail(6, result);
                    }
                }else{
                    getspecialtype.getGetspecialtype_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HttpHelper's status and message are forwarded unchanged, and token events go to
                // user_token.
                getspecialtype.getGetspecialtype_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getspecialtype.user_token(status, message);
                
            }
        });
        
    }
    
}
