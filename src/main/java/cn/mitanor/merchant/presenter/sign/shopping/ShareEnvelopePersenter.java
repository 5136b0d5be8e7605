/*
 * Fetches one share-envelope record for an order and passes a parsed ShareEnvelopeBean to the
 * view. getShareEnvelope puts the order id into a new ShareEnvelopeModel and sends it with
 * HttpHelper.requestGetBySyn to the shareEnvelope URL. A body of exactly [] or one that
 * JsonUtility.fromBean turns into null goes to the view's fail method with code 1 and the raw
 * body. Transport failures keep their own code.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ShareEnvelopeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShareEnvelopeModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ShareEnvelope;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShareEnvelope;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ShareEnvelopePersenter implements I_ShareEnvelope {
    V_ShareEnvelope shareEnvelope;

    ShareEnvelopeModel shareEnvelopeModel;
    public ShareEnvelopePersenter(V_ShareEnvelope shareEnvelope) {
        this.shareEnvelope=shareEnvelope;
    }

    @Override
    public void getShareEnvelope(String orderId) {

        shareEnvelopeModel=new ShareEnvelopeModel();

        shareEnvelopeModel.setOrderId(orderId);

        HttpHelper.requestGetBySyn(RequestUrl.shareEnvelope, shareEnvelopeModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {


                // The literal [] is treated as no record, since a single bean cannot be built from
                // an empty array.
                if (!result.equals("[]")){

                    // fromBean returning null is the sign of a body that could not be mapped,
                    // which the next check relies on.
                    ShareEnvelopeBean ls_bean=JsonUtility.fromBean(result,ShareEnvelopeBean.class);
                    if (ls_bean!=null){
                        shareEnvelope.getShareEnvelope_success(ls_bean);
                    }else {
                        // The view is called directly here, not through onFailed, with code 1 and
                        // the unparsed body as the message.
                        shareEnvelope.getShareEnvelope_fail(1,result);
                    }

                }else {
                    shareEnvelope.getShareEnvelope_fail(1,result);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                shareEnvelope.getShareEnvelope_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                shareEnvelope.user_token(code,msg);
            }
        });


    }
}
