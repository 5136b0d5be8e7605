/*
 * Fetches home news for a city id as one HomeNewsBean and passes it to the view. A new request
 * model is sent through HttpHelper.requestGetBySyn on each call. The callback fails with status 1
 * on an exact "[]" body or a null parse result, and it forwards HTTP failures unchanged.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.HomeNewsModel;
import cn.mitanor.merchant.presenter.sign.I.I_HomeNews;
import cn.mitanor.merchant.presenter.sign.V.V_HomeNews;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class HomeNewsPersenter implements I_HomeNews {
    HomeNewsModel homeNewsModel;

    V_HomeNews homeNews;

    public HomeNewsPersenter(V_HomeNews homeNews) {
        this.homeNews = homeNews;
    }


    @Override
    public void getHomeNews(String cityId) {

        homeNewsModel = new HomeNewsModel();

        homeNewsModel.setCityId(cityId);

        HttpHelper.requestGetBySyn(RequestUrl.homeNews, homeNewsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {





                // For example, a body of "[]" skips parsing and reaches getHomeNews_fail(1, "[]").
                if(!result.equals("[]")){

                    HomeNewsBean ls_bean = JsonUtility.fromBean(result, HomeNewsBean.class);

                    if(ls_bean!=null){

                        homeNews.getHomeNews_success(ls_bean);

                    }else{

                        // Reuses this callback's onFailed, so all failures leave through one
                        // method.
                        onFailed(1,result);

                    }

                }else{

                    onFailed(1,result);

                }

            }

            @Override
            public void onFailed(int status, String message) {

                homeNews.getHomeNews_fail(status,message);

            }

            // Token callbacks are ignored.
            @Override
            public void onSacveToken(int status, String message) {

            }
        });

    }
}
