/*
 * Loads the club detail entries for a city id and delivers them as a list of ClubDetailBean. Each
 * call rebuilds the request model and sends it with HttpHelper.requestGetBySyn. The callback
 * parses the body as a list. An exact "[]" body, or a null parse result, is reported as status 1
 * through onFailed.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.ClubDetailBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.ClubDetailModel;
import cn.mitanor.merchant.presenter.sign.I.I_ClubDetail;
import cn.mitanor.merchant.presenter.sign.V.V_ClubDetail;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class ClubDetailPensenter implements I_ClubDetail {

         /**
          * Rebuilt on each getClubDetail call, so only the last request is kept.
          */
         ClubDetailModel clubDetailModel;
         V_ClubDetail                   clubDetail;

         public ClubDetailPensenter(V_ClubDetail clubDetail) {
                  this.clubDetail = clubDetail;
         }

         @Override
         public void getClubDetail(String cityId) {

                  clubDetailModel = new ClubDetailModel();

                  clubDetailModel.setCityId(cityId);

                  HttpHelper.requestGetBySyn(RequestUrl.clubDetail, clubDetailModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // An empty array is not a success here: "[]" goes straight to
                                    // getClubDetail_fail(1, "[]") without parsing.
                                    if(!result.equals("[]")){

                                             List<ClubDetailBean> ls_bean = JsonUtility.fromList(result, ClubDetailBean.class);

                                             // A null from fromList means the text did not map to
                                             // a list of these beans.
                                             if(ls_bean!=null){

                                                      clubDetail.getClubDetail_success(ls_bean);

                                             }else{

                                                      onFailed(1,result);

                                             }

                                    }else{

                                             onFailed(1,result);

                                    }

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    clubDetail.getClubDetail_fail(status,message);

                           }

                           // Token callbacks are dropped; the view hears nothing for them.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
