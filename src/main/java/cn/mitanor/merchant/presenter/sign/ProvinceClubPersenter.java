/*
 * Loads the province-level region list. getProvinceClub calls HttpHelper.requestGetBySyn on
 * RequestUrl.provinceClub with no model and parses the body into a list of ProvinceClubBean. That
 * list goes to the V_ProvinceClub view. An exact "[]" body and a null parse result both go through
 * onFailed with error 1.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.ProvinceClubBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.I_ProvinceClub;
import cn.mitanor.merchant.presenter.sign.V.V_ProvinceClub;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ProvinceClubPersenter implements I_ProvinceClub {

    V_ProvinceClub provinceClub;

    public ProvinceClubPersenter(V_ProvinceClub bind) {
        this.provinceClub = bind;
    }


    @Override
    public void getProvinceClub() {
        // null is passed as the model because getProvinceClub has no arguments to send.
        HttpHelper.requestGetBySyn(RequestUrl.provinceClub,null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The comparison is on exact text, so "[ ]" with a space does not match and is
                // left to fromList.
                if (!result.equals("[]")) {
                    List<ProvinceClubBean> ls_bean = JsonUtility.fromList(result,ProvinceClubBean.class);
                    if(ls_bean!=null) {
                        provinceClub.getProvinceClub_success(ls_bean);
                    }else{
                        // A null list from fromList becomes getProvinceClub_fail(1, result),
                        // carrying the raw body.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                provinceClub.getProvinceClub_fail(errNo, failedMessage);
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });
    }

}
