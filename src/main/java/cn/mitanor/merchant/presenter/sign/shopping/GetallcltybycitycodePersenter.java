/*
 * Fetches the list for one city code and reports it to a view. getallcltybycitycode puts cityCode
 * into a new model and sends it to RequestUrl.getallcltybycitycode. The callback parses a body
 * other than "[]" into a list of GetallcltybycitycodeBean and passes a non-null result to the
 * success method. An exact "[]" or a null parse gives fail code 6 with the raw body, and library
 * failures and token events are forwarded unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetallcltybycitycodeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getallcltybycitycode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getallcltybycitycode;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetallcltybycitycodePersenter implements I_Getallcltybycitycode{
    /**
     * Shared by all requests from this presenter; overlapping calls report to the same view.
     */
    V_Getallcltybycitycode getallcltybycitycode;
    GetallcltybycitycodeModel getallcltybycitycodeModel;
    public GetallcltybycitycodePersenter(V_Getallcltybycitycode getallcltybycitycode){
        this.getallcltybycitycode=getallcltybycitycode;
    }
    @Override
    public void getallcltybycitycode(String cityCode) {
        // A fresh model per call; only the latest cityCode stays in this field.
        getallcltybycitycodeModel=new GetallcltybycitycodeModel();
        getallcltybycitycodeModel.setCityCode(cityCode);
        HttpHelper.requestGetBySyn(RequestUrl.getallcltybycitycode, getallcltybycitycodeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    // Whitespace variants of an empty array, such as "[ ]", pass the check above
                    // and are parsed here.
                    List<GetallcltybycitycodeBean> sysUser = JsonUtility.fromList(s,GetallcltybycitycodeBean.class);
                    if (sysUser != null) {
                        getallcltybycitycode.getGetallcltybycitycode_success(sysUser);
                    } else {
                        getallcltybycitycode.getGetallcltybycitycode_fail(6, s);
                    }
                } else {
                    // An empty list from the server becomes a failure with code 6, not an empty
                    // success.
                    getallcltybycitycode.getGetallcltybycitycode_fail(6, s);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // The library's failure code and message are kept as they are.
                getallcltybycitycode.getGetallcltybycitycode_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                getallcltybycitycode.user_token(u,s);
            }
        });
    }
}
