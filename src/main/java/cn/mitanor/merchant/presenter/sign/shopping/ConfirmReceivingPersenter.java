/*
 * Sends group, goods and user ids to RequestUrl.confirmReceiving through HttpHelper.put and relays
 * the reply to the V_ConfirmReceiving view given to the constructor. setConfirmReceiving fills a
 * new ConfirmReceivingModel on each call. The callback forwards the raw success text, the failure
 * status and message, or the token callback without changing them.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConfirmReceivingModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ConfirmReceiving;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmReceiving;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ConfirmReceivingPersenter implements I_ConfirmReceiving {

    /**
     * Replaced on each setConfirmReceiving call, so only the latest ids remain here.
     */
    ConfirmReceivingModel receivingModel;
    V_ConfirmReceiving receiving;

    public ConfirmReceivingPersenter(V_ConfirmReceiving receiving) {
        this.receiving = receiving;
    }

    @Override
    public void setConfirmReceiving(String groupId, String goodsId ,String userId) {

        receivingModel = new ConfirmReceivingModel();
        receivingModel.setGroupId(groupId);
        receivingModel.setGoodsId(goodsId);
        receivingModel.setUserId(userId);

        // Most presenters in this package call requestGetBySyn, but this request goes through
        // HttpHelper.put. The response string is passed on unparsed.
        HttpHelper.put(RequestUrl.confirmReceiving, receivingModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                receiving.getConfirmReceiving_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                receiving.getConfirmReceiving_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                receiving.user_token(status, message);
            }
        });
    }
}
