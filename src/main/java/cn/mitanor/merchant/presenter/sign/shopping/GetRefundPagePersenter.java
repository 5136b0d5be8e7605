/*
 * Loads refund-page data for one id from RequestUrl.getRefundPage and reports it to the
 * V_GetRefundPage view given at construction. The request model is rebuilt per call, and the body
 * is parsed into a single GetRefundPageBean. Empty, unparseable and reported failures all end in
 * getGetRefundPage_fail, while onSacveToken goes to user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetRefundPageBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetRefundPageModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetRefundPage;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetRefundPage;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetRefundPagePersenter implements I_GetRefundPage {

    GetRefundPageModel refundPageModel;
    V_GetRefundPage    refundPage;

    public GetRefundPagePersenter(V_GetRefundPage GetRefundPage) {
        this.refundPage = GetRefundPage;
    }

    @Override
    public void getRefundPage(String id) {
        refundPageModel = new GetRefundPageModel();
        refundPageModel.setId(id);

        HttpHelper.requestGetBySyn(RequestUrl.getRefundPage, refundPageModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body counts as no data, so the view gets status 6 with "[]" as the
                // message.
                if (!result.equals("[]")) {



                   GetRefundPageBean ls_bean =JsonUtility.fromBean(result , GetRefundPageBean.class);

                    // A null bean means the body did not parse into GetRefundPageBean. It is
                    // reported with the same status 6 as the empty case.
                    if (ls_bean != null) {
                        refundPage.getGetRefundPage_success(ls_bean);
                    } else {
                        refundPage.getGetRefundPage_fail(6 ,result);
                    }
                } else {
                    refundPage.getGetRefundPage_fail(6 ,result);
                }
            }


            @Override
            public void onFailed(int status, String message) {
                refundPage.getGetRefundPage_fail(status , message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                refundPage.user_token(status ,message);
            }
        });
    }


}
