/*
 * Loads the advertisement list for a city id and passes it to a view. getGetadvertisment puts
 * cityId into a new model and sends it to RequestUrl.getadvertisment. The callback parses a
 * non-"[]" body into a list of GetadvertismentBean for the success method. Unlike the other
 * presenters here, both empty and null-parse cases report code 6 with a fixed message instead of
 * the raw body.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetadvertismentBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetadvertismentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getadvertisment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getadvertisment;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * @类说明：广告
 */
public class GetadvertismentPersenter implements I_Getadvertisment{
    /**
     * This view receives success, fail and token callbacks for every request.
     */
    V_Getadvertisment getadvertisment;
    GetadvertismentModel getadvertismentModel;
    public GetadvertismentPersenter(V_Getadvertisment getadvertisment){
        this.getadvertisment=getadvertisment;
    }
    @Override
    public void getGetadvertisment(String cityId) {
        // Replaced on each call; the field keeps only the latest city id.
        getadvertismentModel=new GetadvertismentModel();
        getadvertismentModel.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.getadvertisment, getadvertismentModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    List<GetadvertismentBean> sysUser = JsonUtility.fromList(s,GetadvertismentBean.class);
                    if (sysUser != null) {
                        getadvertisment.getGetadvertisment_success(sysUser);
                    } else {
                        // The server body is discarded here, and the view gets code 6 with a fixed
                        // no-data message.
                        getadvertisment.getGetadvertisment_fail(6, "暂无数据");
                    }
                } else {
                    // An exact "[]" body gets the same fixed message, so both no-data cases look
                    // the same to the view.
                    getadvertisment.getGetadvertisment_fail(6, "暂无数据");
                }
            }
            @Override
            public void onFailed(int i, String s) {
                // Only this path passes the library's own message text on to the view.
                getadvertisment.getGetadvertisment_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events go straight to user_token.
                getadvertisment.user_token(u,s);
            }
        });
    }
}
