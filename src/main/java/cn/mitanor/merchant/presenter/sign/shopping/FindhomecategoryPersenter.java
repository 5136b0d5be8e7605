/*
 * Loads home-page categories for a city and delivers them as a list to a V_Findhomecategory view.
 * getFindhomecategory builds a new FindhomecategoryModel holding the city id, issues
 * HttpHelper.requestGetBySyn, and the callback parses the body into FindhomecategoryBean items.
 * Unlike the other list loaders in this package, an empty reply is treated as a normal result, so
 * the view's success method must handle a list of size zero.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.FindhomecategoryBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.FindhomecategoryModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Findhomecategory;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Findhomecategory;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.ArrayList;
import java.util.List;

public class FindhomecategoryPersenter implements I_Findhomecategory {
    V_Findhomecategory findhomecategory;
    /**
     * Overwritten on each call; holds only the city id of the last request.
     */
    FindhomecategoryModel findhomecategoryModel;

    public FindhomecategoryPersenter(V_Findhomecategory findhomecategory) {
        this.findhomecategory = findhomecategory;
    }

    /**
     * A body of exactly "[]" is reported to the view as a successful, empty category list.
     */
    @Override
    public void getFindhomecategory(String cityId) {
        findhomecategoryModel = new FindhomecategoryModel();
        findhomecategoryModel.setCityId(cityId);
        HttpHelper.requestGetBySyn(RequestUrl.findhomecategory, findhomecategoryModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    List<FindhomecategoryBean> sysUser = JsonUtility.fromList(result, FindhomecategoryBean.class);
                    // A null from fromList becomes a failure with status 6 and the raw body; a
                    // list that is not null is delivered as success, even when it is empty.
                    if (sysUser != null) {
                        findhomecategory.getFindhomecategory_success(sysUser);
                    } else {
                        findhomecategory.getFindhomecategory_fail(6, result);
                    }
                } else {
                    // A new ArrayList is made for each empty reply, so the view can change it
                    // without affecting other calls.
                    findhomecategory.getFindhomecategory_success(new ArrayList<FindhomecategoryBean>());
                }
            }

            @Override
            public void onFailed(int status, String message) {
                findhomecategory.getFindhomecategory_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                findhomecategory.user_token(status, message);
            }
        });
    }
}
