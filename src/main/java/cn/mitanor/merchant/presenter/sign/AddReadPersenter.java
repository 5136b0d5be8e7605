/*
 * Sends a news id to the add-read endpoint by HTTP POST and passes the outcome to the view given
 * at construction. Each getAddRead call builds a new request model. The anonymous callback
 * forwards the raw response text on success, or the status and message on failure. Nothing is
 * parsed here.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.AddReadModel;
import cn.mitanor.merchant.presenter.sign.I.I_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AddReadPersenter implements I_AddRead {
         /**
          * Overwritten on each call and never read by the callback, so it only holds the latest
          * request.
          */
         AddReadModel addReadModel;

         V_AddRead          addRead;

         public AddReadPersenter(V_AddRead addRead) {
                  this.addRead = addRead;
         }

         @Override
         public void getAddRead(String newsId) {

                  addReadModel = new AddReadModel();

                  addReadModel.setNewsId(newsId);

                  HttpHelper.post(RequestUrl.addRead, addReadModel, new HttpResponseCallback() {
                           @Override
                           public void onSuccess(String result) {

                                    addRead.getAddRead_success(result);

                           }

                           @Override
                           public void onFailed(int status, String message) {

                                    addRead.getAddRead_fail(status,message);

                           }

                           // Token callbacks are dropped, so the view gets neither a success nor a
                           // failure for them.
                           @Override
                           public void onSacveToken(int status, String message) {

                           }
                  });
         }
}
