/*
 * Fetches the role list for a city id and delivers it to the view as a list of CityClubRoleBean.
 * getCityClubRole builds a new request model and sends it with HttpHelper.requestGetBySyn. The
 * callback sends a parsed list to getCityClubRole_success, or status 1 with the raw body to
 * getCityClubRole_fail.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.CityClubRoleBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ClubRoleModel;
import cn.mitanor.merchant.presenter.sign.I.I_ClubRole;
import cn.mitanor.merchant.presenter.sign.V.V_ClubRole;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ClubRolePersenter implements I_ClubRole {
         /**
          * Holds a ClubRoleModel despite the field name; it is replaced on each call.
          */
         ClubRoleModel cityClubModel;

         V_ClubRole         cityClub;

         public ClubRolePersenter(V_ClubRole cityClub) {
                  this.cityClub = cityClub;
         }

         @Override
         public void getCityClubRole(String cityId) {

                  cityClubModel = new ClubRoleModel();
                  cityClubModel.setCityId(cityId);

                  HttpHelper.requestGetBySyn(RequestUrl.clubRole, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // Only the exact text "[]" is treated as empty. It fails with
                                    // status 1 rather than producing an empty list for the view.
                                    if(!result.equals("[]")){

                                             List<CityClubRoleBean> ls_bean = JsonUtility.fromList(result, CityClubRoleBean.class);

                                             if(ls_bean!=null){

                                                      cityClub.getCityClubRole_success(ls_bean);

                                             }else{

                                                      // A null from fromList also fails with status 1, so
                                                      // the view cannot tell the two cases apart by status
                                                      // alone.
                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    cityClub.getCityClubRole_fail(status,message);

                           }

                           // Token callbacks are dropped.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
