/*
 * Resolves a latitude and longitude pair into a single CityLocationBean and passes it to the view.
 * The coordinates travel as strings in a new request model on each call, and their format is not
 * checked here. The callback sends both an exact "[]" body and an unparsable body to onFailed with
 * status 1.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.CityLocationBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.CityLocationModel;
import cn.mitanor.merchant.presenter.sign.I.I_CityLocation;
import cn.mitanor.merchant.presenter.sign.V.V_CityLocation;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class CityLocationPersenter implements I_CityLocation {
         /**
          * Despite its name, this field holds the location request model; it is replaced on each
          * call.
          */
         CityLocationModel cityClubModel;

         /**
          * The view that receives both success and failure; it is set once in the constructor.
          */
         V_CityLocation         cityClub;

         public CityLocationPersenter(V_CityLocation cityClub) {
                  this.cityClub = cityClub;
         }

         @Override
         public void getCityLocation(String lat,String lng) {

                  cityClubModel = new CityLocationModel();
                  cityClubModel.setLat(lat);
                  cityClubModel.setLng(lng);

                  HttpHelper.requestGetBySyn(RequestUrl.cityLocation, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // "[]" is treated as no location found: a body of "[]" yields
                                    // getCityLocation_fail(1, "[]").
                                    if(!result.equals("[]")){

                                             CityLocationBean ls_bean = JsonUtility.fromBean(result, CityLocationBean.class);

                                             if(ls_bean!=null){

                                                      cityClub.getCityLocation_success(ls_bean);

                                             }else{

                                                      // Routes the parse failure through this callback's
                                                      // onFailed, so the view sees a single failure path.
                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    cityClub.getCityLocation_fail(status,message);

                           }

                           // Token callbacks are ignored.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
