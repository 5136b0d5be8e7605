/*
 * Fetches the club introduction for a city id as one ClubIntroduceBean and passes it to the view.
 * The request model is rebuilt on each call and sent through HttpHelper.requestGetBySyn. The
 * callback turns an exact "[]" body, or a body that fromBean cannot map, into
 * getClubIntroduce_fail with status 1. HTTP failure statuses are forwarded unchanged.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.ClubIntroduceBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ClubIntroduceModel;
import cn.mitanor.merchant.presenter.sign.I.I_ClubIntroduce;
import cn.mitanor.merchant.presenter.sign.V.V_ClubIntroduce;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * Description：会员主介绍
 **/

public class ClubIntroducePersenter implements I_ClubIntroduce {
         /**
          * Named like the city club model but holds a ClubIntroduceModel; it is replaced on every
          * call.
          */
         ClubIntroduceModel cityClubModel;

         V_ClubIntroduce         clubIntroduce;

         public ClubIntroducePersenter(V_ClubIntroduce clubIntroduce) {
                  this.clubIntroduce = clubIntroduce;
         }

         @Override
         public void getClubIntroduce(String cityId) {

                  cityClubModel = new ClubIntroduceModel();
                  cityClubModel.setCityId(cityId);

                  HttpHelper.requestGetBySyn(RequestUrl.clubIntroduce, cityClubModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // A body of exactly "[]" means no introduction and becomes
                                    // status 1, with "[]" as the message.
                                    if(!result.equals("[]")){

                                             ClubIntroduceBean ls_bean = JsonUtility.fromBean(result, ClubIntroduceBean.class);

                                             if(ls_bean!=null){

                                                      clubIntroduce.getClubIntroduce_success(ls_bean);

                                             }else{

                                                      // Goes through onFailed, so parse failures and HTTP
                                                      // failures share one exit to the view.
                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    clubIntroduce.getClubIntroduce_fail(status,message);

                           }

                           // Token callbacks are ignored.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
