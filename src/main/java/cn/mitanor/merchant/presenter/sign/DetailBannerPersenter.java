/*
 * Fetches banner data for a news id and passes it to the view as one DetailBanneBean. There is no
 * "[]" pre-check: the callback parses every body directly. A null parse result is reported to the
 * view with status 6, while HTTP failures keep their own status.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.DetailBanneBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.BannerModel;
import cn.mitanor.merchant.presenter.sign.I.I_DetailBanner;
import cn.mitanor.merchant.presenter.sign.V.V_DetailBanner;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class DetailBannerPersenter implements I_DetailBanner {
         BannerModel bannerModel;
         V_DetailBanner banner;

         public DetailBannerPersenter(V_DetailBanner banner) {
                  this.banner = banner;
         }

         @Override
         public void getDetailBanner(String newsId) {


                  // A new request model is built per call, and only the latest is kept in the
                  // field.
                  bannerModel = new BannerModel();
                  bannerModel.setNewsId(newsId);

                  HttpHelper.requestGetBySyn(RequestUrl.detailBanner, bannerModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // Every body, "[]" included, goes to fromBean; only a null
                                    // result counts as failure.
                                    DetailBanneBean sysUser = JsonUtility.fromBean(result, DetailBanneBean.class);

                                    if (sysUser != null) {

                                             banner.getDetailBanne_success(sysUser);

                                    } else {

                                             // Status 6 marks a body that did not parse. It is
                                             // sent to the view directly rather than through
                                             // onFailed.
                                             banner.getDetailBanne_fail(6, result);

                                    }
                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    banner.getDetailBanne_fail(status, message);

                           }

                           // Token callbacks are ignored.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }

}
