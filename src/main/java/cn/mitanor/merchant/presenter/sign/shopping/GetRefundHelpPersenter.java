/*
 * Fetches refund help content from RequestUrl.getRefundHelp with no parameters and hands it to the
 * V_GetRefundHelp view given to the constructor.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetRefundHelp;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetRefundHelp;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class GetRefundHelpPersenter implements I_GetRefundHelp {
    V_GetRefundHelp getRefundHelp;
    public GetRefundHelpPersenter(V_GetRefundHelp GetRefundHelp) {
        this.getRefundHelp = GetRefundHelp;
    }

    @Override
    public void getGetRefundHelp() {

        // null is passed as the parameter object because this request takes no arguments.
        HttpHelper.requestGetBySyn(RequestUrl.getRefundHelp, null, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {




                // The body is passed on unparsed and unchecked, so even "[]" or an empty string
                // counts as success, and the view must interpret it.
                getRefundHelp.getGetRefundHelp_success(result);



            }


            @Override
            public void onFailed(int status, String message) {
                getRefundHelp.getGetRefundHelp_fail(status , message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getRefundHelp.user_token(status , message);
            }
        });
    }


}
