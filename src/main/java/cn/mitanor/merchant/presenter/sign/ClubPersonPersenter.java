/*
 * Loads the ClubPersonbBean list for a city id and role id pair and gives it to the view. Both ids
 * go into a new request model, which is sent through HttpHelper.requestGetBySyn. The callback
 * delivers the parsed list. It reports status 1 through onFailed when the body is exactly "[]" or
 * when fromList returns null.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.ClubPersonbBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ClubPersonModel;
import cn.mitanor.merchant.presenter.sign.I.I_ClubPerson;
import cn.mitanor.merchant.presenter.sign.V.V_ClubPerson;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ClubPersonPersenter implements I_ClubPerson {
         /**
          * Holds only the latest request, since each getClubPerson call replaces it.
          */
         ClubPersonModel cityClubModel;

         V_ClubPerson         cityClub;

         public ClubPersonPersenter(V_ClubPerson cityClub) {
                  this.cityClub = cityClub;
         }

         @Override
         public void getClubPerson(String cityId,String roleId) {

                  cityClubModel = new ClubPersonModel();
                  // Both ids are set before sending; neither is checked for null or empty here.
                  cityClubModel.setCityId(cityId);
                  cityClubModel.setRoleId(roleId);

                  HttpHelper.requestGetBySyn(RequestUrl.clubPerson, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // A body of exactly "[]" ends in getClubPerson_fail(1, "[]")
                                    // without parsing, so an empty "[]" result never reaches the
                                    // success method.
                                    if(!result.equals("[]")){

                                             List<ClubPersonbBean> ls_bean = JsonUtility.fromList(result, ClubPersonbBean.class);

                                             if(ls_bean!=null){

                                                      cityClub.getClubPerson_success(ls_bean);

                                             }else{

                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    // Receives HTTP failures with their own status as well as the
                                    // two local status 1 cases.
                                    cityClub.getClubPerson_fail(status,message);

                           }

                           // Token callbacks are not passed on.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
