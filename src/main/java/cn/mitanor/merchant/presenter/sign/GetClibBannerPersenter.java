/*
 * Fetches the banner list for a city id from the club banner endpoint and delivers it as a list of
 * GetBannerBean. Of the presenters in this package shown here, it is the only one whose token
 * callback reaches the view: onSacveToken forwards the status and message to user_token. Parsing
 * has no "[]" pre-check, and a null list is reported with status 6.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.shopping.GetBannerBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetBannerModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetBanner;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetBanner;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetClibBannerPersenter implements I_GetBanner {

         /**
          * Replaced on each getGetBanner call, so only the latest request is held.
          */
         GetBannerModel bannerModel;
         V_GetBanner banner;

         public GetClibBannerPersenter(V_GetBanner banner) {
                  this.banner = banner;
         }

         @Override
         public void getGetBanner(String cityId) {


                  bannerModel = new GetBannerModel();
                  bannerModel.setCityId(cityId);

                  HttpHelper.requestGetBySyn(RequestUrl.clubBanneer, bannerModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // Any body, "[]" included, goes to fromList; only a null
                                    // result counts as failure.
                                    List<GetBannerBean> sysUser = JsonUtility.fromList(result, GetBannerBean.class);

                                    if (sysUser != null) {

                                             banner.getGetBanner_success(sysUser);

                                    } else {

                                             // Status 6 marks an unparsable body and is sent to
                                             // the view directly rather than through onFailed.
                                             banner.getGetBanner_fail(6, result);

                                    }
                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    banner.getGetBanner_fail(status, message);

                           }

                           @Override
                           public void onSacveToken(int status, String message) {

                                    // Passes token statuses on to the view's user_token method
                                    // unchanged, separate from its failure method.
                                    banner.user_token(status,message);

                           }
                  });

         }

}
