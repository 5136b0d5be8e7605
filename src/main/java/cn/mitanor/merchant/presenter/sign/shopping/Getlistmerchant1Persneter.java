/*
 * Requests a page of merchants near a position, filtered by name, and reports the reply to a view.
 * setGetlistmerchant1 copies lat, lng, pageNum, pageSize and name into a new model and sends it to
 * RequestUrl.getlistmerchant1. The callback parses the body as a single Getlistmerchant1Bean
 * object, not a list. A parsed object goes to the success method, while an unparsable body,
 * library failures and token events go to the fail method or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.Getlistmerchant1Bean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.Getlistmerchant1Model;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getlistmerchant1;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchant1;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class Getlistmerchant1Persneter implements I_Getlistmerchant1{
    /**
     * The view named getlistrecommed receives every outcome; it is set only in the constructor.
     */
    V_Getlistmerchant1 getlistrecommed;
    Getlistmerchant1Model getlistrecommedModel;
    public Getlistmerchant1Persneter(V_Getlistmerchant1 getlistrecommed){
        this.getlistrecommed=getlistrecommed;
    }
    @Override
    public void setGetlistmerchant1(String lat,String lng,String pageNum,String pageSize,String name) {
        // Each call replaces this model, so it holds only the most recent query.
        getlistrecommedModel=new Getlistmerchant1Model();
        // Coordinates, paging and name are all passed as strings without checks.
        getlistrecommedModel.setLat(lat);
        getlistrecommedModel.setLng(lng);
        getlistrecommedModel.setPageNum(pageNum);
        getlistrecommedModel.setPageSize(pageSize);
        getlistrecommedModel.setName(name);
        HttpHelper.requestGetBySyn(RequestUrl.getlistmerchant1, getlistrecommedModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                // An exact "[]" body goes to the fail callback with code 6 and the raw body.
                if (!s.equals("[]")) {
                    // Because the reply is parsed as one object, an empty merchant page inside a
                    // wrapper object passes the "[]" check and reaches the success method.
                    Getlistmerchant1Bean sysUser = JsonUtility.fromBean(s, Getlistmerchant1Bean.class);
                    if (sysUser != null) {
                        getlistrecommed.getGetlistmerchant1_success(sysUser);
                    } else {
                        // A null parse reports code 6 with the raw body.
                        getlistrecommed.getGetlistmerchant1_fail(6, s);
                    }
                } else {
                    getlistrecommed.getGetlistmerchant1_fail(6, s);
                }
            }
            @Override
            public void onFailed(int i, String s) {
                // The library's code and message pass through unchanged.
                getlistrecommed.getGetlistmerchant1_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events go only to user_token.
                getlistrecommed.user_token(u,s);
            }
        });
    }
}
