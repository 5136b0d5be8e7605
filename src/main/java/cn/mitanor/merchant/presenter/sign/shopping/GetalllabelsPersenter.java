/*
 * Loads the label list for one type and passes it to a view through one callback. getalllabels
 * puts typeId into a fresh model and sends it to RequestUrl.getalllabels. A body that parses into
 * a list of GetalllabelsBean goes to the success method. Other outcomes go to the fail method, or
 * to user_token for token events.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetalllabelsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getalllabels;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getalllabels;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * Requests labels for one typeId; an empty result goes to the fail callback with code 6.
 */
public class GetalllabelsPersenter implements I_Getalllabels{
    /**
     * Set in the constructor; every request's outcome is delivered here.
     */
    V_Getalllabels getalllabels;
    GetalllabelsModel getalllabelsModel;
    public GetalllabelsPersenter(V_Getalllabels getalllabels){
        this.getalllabels=getalllabels;
    }
    @Override
    public void getalllabels(String typeId) {
        // Each call replaces this model, so only the newest typeId stays in the field.
        getalllabelsModel=new GetalllabelsModel();
        getalllabelsModel.setTypeId(typeId);
        HttpHelper.requestGetBySyn(RequestUrl.getalllabels, getalllabelsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                // Only bodies other than "[]" are parsed; an exact "[]" goes to the fail callback
                // with code 6 and the raw body.
                if (!s.equals("[]")) {
                    // Only bodies other than "[]" reach fromList, so a non-null list passed on may
                    // still hold no items if the server sends a whitespace variant.
                    List<GetalllabelsBean> sysUser = JsonUtility.fromList(s,GetalllabelsBean.class);
                    if (sysUser != null) {
                        getalllabels.getGetalllabels_success(sysUser);
                    } else {
                        // A null parse is reported like an empty result: code 6 with the raw body.
                        getalllabels.getGetalllabels_fail(6, s);
                    }
                } else {
                    getalllabels.getGetalllabels_fail(6, s);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // Library failures keep their own code rather than 6.
                getalllabels.getGetalllabels_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events bypass the fail method.
                getalllabels.user_token(u,s);
            }
        });
    }
}
