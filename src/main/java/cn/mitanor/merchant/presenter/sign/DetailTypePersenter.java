/*
 * Loads the DetailTypeBean list for a type id and hands it to the view. Each call builds a new
 * request model and sends it with HttpHelper.requestGetBySyn. The callback parses any body as a
 * list, with no "[]" pre-check. A non-null list goes to getDetailType_success, and a null result
 * is reported with status 6.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.DetailTypeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.DetailTypeModel;
import cn.mitanor.merchant.presenter.sign.I.I_DetailType;
import cn.mitanor.merchant.presenter.sign.V.V_DetailType;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class DetailTypePersenter implements I_DetailType {
         /**
          * Holds a DetailTypeModel despite its name; it is replaced on each getDetailType call.
          */
         DetailTypeModel bannerModel;
         V_DetailType                  detailType;

         public DetailTypePersenter(V_DetailType detailType) {
                  this.detailType = detailType;
         }

         @Override
         public void getDetailType(String typeId) {


                  bannerModel = new DetailTypeModel();
                  bannerModel.setTypeId(typeId);

                  HttpHelper.requestGetBySyn(RequestUrl.detailType, bannerModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    // A "[]" body is parsed like any other, so whether it becomes
                                    // a success depends only on fromList returning a non-null list
                                    // for it.
                                    List<DetailTypeBean> sysUser = JsonUtility.fromList(result, DetailTypeBean.class);

                                    if (sysUser != null) {

                                             detailType.getDetailType_success(sysUser);

                                    } else {

                                             // Status 6 flags an unparsable body and is sent
                                             // without going through onFailed.
                                             detailType.getDetailType_fail(6, result);

                                    }
                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    detailType.getDetailType_fail(status, message);

                           }

                           // Token callbacks are ignored.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });

         }
}
