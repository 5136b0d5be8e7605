/*
 * Fetches the role list for a city id as a list of GetRoleBean and passes it to the view. It
 * reuses ClubPersonModel as the request body but sets only the city id. The callback sends a
 * parsed list to getGetRole_success. An exact "[]" body, or a null parse result, is routed through
 * onFailed with status 1.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.GetRoleBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ClubPersonModel;
import cn.mitanor.merchant.presenter.sign.I.I_GetRole;
import cn.mitanor.merchant.presenter.sign.V.V_GetRole;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetRolePersenter implements I_GetRole {
         /**
          * Same model type as the club person request; it is replaced on every call.
          */
         ClubPersonModel cityClubModel;

         V_GetRole         cityClub;

         public GetRolePersenter(V_GetRole cityClub) {
                  this.cityClub = cityClub;
         }

         @Override
         public void getGetRole(String cityId) {

                  cityClubModel = new ClubPersonModel();
                  // setRoleId is not called, so the model's role id keeps whatever default
                  // ClubPersonModel gives it.
                  cityClubModel.setCityId(cityId);

                  HttpHelper.requestGetBySyn(RequestUrl.getRole, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // An exact "[]" body becomes getGetRole_fail(1, "[]") without
                                    // being parsed.
                                    if(!result.equals("[]")){

                                             List<GetRoleBean> ls_bean = JsonUtility.fromList(result, GetRoleBean.class);

                                             if(ls_bean!=null){

                                                      cityClub.getGetRole_success(ls_bean);

                                             }else{

                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    cityClub.getGetRole_fail(status,message);

                           }

                           // Token callbacks are ignored.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
