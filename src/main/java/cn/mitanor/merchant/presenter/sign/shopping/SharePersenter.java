/*
 * Fetches share data for a user, shop and order and passes a parsed ShareBean to the view.
 * getShare fills a new ShareModel and sends it with HttpHelper.requestGetBySyn to the share URL. A
 * body of exactly [] or one that does not parse into a bean is sent through the callback's own
 * onFailed with code 1, so the view sees those cases as ordinary failures.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ShareBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShareModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Share;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Share;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class SharePersenter implements I_Share {
    /**
     * Private unlike the other presenters' models, though it is likewise replaced on every call.
     */
    private ShareModel shareModel;
    V_Share share;

    public SharePersenter(V_Share share) {
        this.share=share;
    }

    @Override
    public void getShare(String userId,String shopId,String orderId) {
        shareModel= new ShareModel();

        shareModel.setUserId(userId);
        shareModel.setShopId(shopId);
        shareModel.setOrderId(orderId);

        HttpHelper.requestGetBySyn(RequestUrl.share, shareModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // A body of [] skips parsing and fails with code 1, with the raw text as the
                // message.
                if (!result.equals("[]")){

                    ShareBean ls_bean=JsonUtility.fromBean(result,ShareBean.class);
                    if (ls_bean!=null){
                        share.getShare_success(ls_bean);
                    }else {
                        // Calling onFailed here sends the failure to the view's getShare_fail, the
                        // same path that transport errors take.
                        onFailed(1,result);
                    }

                }else {
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                share.getShare_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                share.user_token(code,msg);
            }
        });

    }
}
