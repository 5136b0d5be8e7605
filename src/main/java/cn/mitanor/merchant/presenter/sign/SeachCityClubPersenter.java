/*
 * Searches regions by name. getSeachCityClub wraps cityName in a new SeachCityClubModel and sends
 * it with HttpHelper.requestGetBySyn to RequestUrl.seachCityClub. The body is parsed as a list of
 * SeachCityClubBean for the V_SeachCityClub view. A "[]" response is reported as failure code 1,
 * so the view learns of an empty result through getSeachCityClub_fail rather than getting an empty
 * success list.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.SeachCityClubBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.SeachCityClubModel;
import cn.mitanor.merchant.presenter.sign.I.I_SeachCityClub;
import cn.mitanor.merchant.presenter.sign.V.V_SeachCityClub;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class SeachCityClubPersenter implements I_SeachCityClub {

    V_SeachCityClub seachCityClub;

    public SeachCityClubPersenter(V_SeachCityClub bind) {
        this.seachCityClub = bind;
    }

    /**
     * Replaced on each search; cityName is passed through as given, with no check for null or
     * empty.
     */
    SeachCityClubModel   seachCityClubModel;
    @Override
    public void getSeachCityClub(String cityName) {
        seachCityClubModel = new SeachCityClubModel();
        seachCityClubModel.setCityName(cityName);
        HttpHelper.requestGetBySyn(RequestUrl.seachCityClub,seachCityClubModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    List<SeachCityClubBean> ls_bean = JsonUtility.fromList(result,SeachCityClubBean.class);
                    if(ls_bean!=null) {
                        seachCityClub.getSeachCityClub_success(ls_bean);
                    }else{
                        // Reached when fromList returns null; the raw body becomes the failure
                        // message with code 1.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                seachCityClub.getSeachCityClub_fail(errNo, failedMessage);
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });
    }



}
