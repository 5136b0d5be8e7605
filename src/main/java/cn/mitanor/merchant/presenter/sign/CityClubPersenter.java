/*
 * Loads the club list for a pid and hands it to the view as a list of CityClubBean. getCityClub
 * builds a new request model and issues the request through HttpHelper.requestGetBySyn. The
 * callback either delivers the parsed list or reports status 1 with the raw body through its own
 * onFailed.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.CityClubBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.CityClubModel;
import cn.mitanor.merchant.presenter.sign.I.I_CityClub;
import cn.mitanor.merchant.presenter.sign.V.V_CityClub;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CityClubPersenter implements I_CityClub {
         /**
          * Reassigned on every request, so it only holds the latest one.
          */
         CityClubModel cityClubModel;

         V_CityClub         cityClub;

         public CityClubPersenter(V_CityClub cityClub) {
                  this.cityClub = cityClub;
         }

         @Override
         public void getCityClub(String pid) {

                  cityClubModel = new CityClubModel();
                  cityClubModel.setPid(pid);

                  HttpHelper.requestGetBySyn(RequestUrl.cityClub, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // Only the exact text "[]" is caught here. For example, "[]"
                                    // ends as getCityClub_fail(1, "[]"), while "[ ]" with a space
                                    // goes to the parser instead. An empty "[]" list therefore
                                    // never reaches the success method.
                                    if(!result.equals("[]")){

                                             List<CityClubBean> ls_bean = JsonUtility.fromList(result, CityClubBean.class);

                                             // A null list from fromList is treated the same as
                                             // the "[]" case.
                                             if(ls_bean!=null){

                                                      cityClub.getCityClub_success(ls_bean);

                                             }else{

                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    // HTTP failures arrive here with their own status, and the two
                                    // local failures arrive with status 1.
                                    cityClub.getCityClub_fail(status,message);

                           }

                           // Token callbacks are not forwarded to the view.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
