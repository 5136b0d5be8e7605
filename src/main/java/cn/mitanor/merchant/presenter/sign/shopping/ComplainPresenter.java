/*
 * Submits a complaint text for a user and shop and reports the server's reply to a V_Complain
 * view. setComplain builds a new ComplainModel and passes it to HttpHelper.post with
 * RequestUrl.complain. The callback forwards the success text, the failure status and message, or
 * the token callback to the matching view method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ComplainModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Complain;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Complain;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ComplainPresenter implements I_Complain {

    /**
     * Overwritten on each setComplain call, so it holds only the most recent request's fields.
     */
    ComplainModel complainModel;

    V_Complain confirmorder;

    public ComplainPresenter(V_Complain confirmorder) {
        this.confirmorder = confirmorder;
    }

    @Override
    public void setComplain(String userId, String shopId, String content)
    {
        complainModel = new ComplainModel();
        complainModel.setUserId(userId);
        complainModel.setShopId(shopId);
        complainModel.setContent(content);

        HttpHelper.post(RequestUrl.complain, complainModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // The raw response string is passed on unparsed and unchecked, even when it is
                // empty.
                confirmorder.getComplain_success(result);

            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getComplain_fail(status,message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmorder.user_token(status,message);
            }
        });

    }
}
