/*
 * Loads the type list for one typeId and passes it to a view. getGetTopType puts typeId into a new
 * model and sends it to RequestUrl.gettoptype. The callback parses a non-"[]" body into a list of
 * GetTopTypeBean for the success method. An exact "[]" or a null parse gives fail code 6 with the
 * raw body, and library failures and token events are forwarded unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetTopTypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetTopTypeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetTopType;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetTopType;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetTopTypePersenter implements I_GetTopType{
    /**
     * The view named banner receives every outcome of every request from this presenter.
     */
    V_GetTopType banner;
    GetTopTypeModel topTypeModel;
    public GetTopTypePersenter(V_GetTopType banner){
        this.banner=banner;
    }
    @Override
    public void getGetTopType(String typeId) {
        // Rebuilt on each call; only the latest typeId stays in this field.
        topTypeModel=new GetTopTypeModel();
        topTypeModel.setTypeId(typeId);
        HttpHelper.requestGetBySyn(RequestUrl.gettoptype, topTypeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    // Only the exact string "[]" is screened out before parsing, so whitespace
                    // variants reach fromList.
                    List<GetTopTypeBean> sysUser = JsonUtility.fromList(s,GetTopTypeBean.class);
                    if (sysUser != null) {
                        banner.getGetTopType_success(sysUser);
                    } else {
                        banner.getGetTopType_fail(6, s);
                    }
                } else {
                    banner.getGetTopType_fail(6, s);
                }
            }
            @Override
            public void onFailed(int i, String s) {
                // The library's failure code passes straight through; only parse or empty cases
                // use 6.
                banner.getGetTopType_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                banner.user_token(u,s);
            }
        });
    }
}
