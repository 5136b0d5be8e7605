/*
 * Submits a withdrawal of a given amount for a user and reports the server reply to a V_MentionNom
 * view. getMetionNom builds a new MentionNowModel with user id, amount and pay password, then
 * posts it to RequestUrl.mentionNow via HttpHelper.post. Success, failure and token callbacks each
 * map to one view method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.MentionNowModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_MetionNom;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MentionNom;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * 当前提现
 */
public class MentionNomPersenter implements I_MetionNom {

    MentionNowModel cardsModel;
    /**
     * Holds the V_MentionNom view that receives all three callbacks.
     */
    V_MentionNom addCardPersenter;

    public MentionNomPersenter(V_MentionNom addCardPersenter) {
        this.addCardPersenter = addCardPersenter;
    }

    @Override
    public void getMetionNom(String userId, String money, String payPassword) {
        cardsModel = new MentionNowModel();
        cardsModel.setUserId(userId);
        cardsModel.setMoney(money);
        cardsModel.setPayPassword(payPassword);

        HttpHelper.post(RequestUrl.mentionNow, cardsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The reply is passed on unparsed, so the view has to read from this string
                // whether the withdrawal went through.
                addCardPersenter.getMentionNom_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                addCardPersenter.getMentionNom_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks reach the view's user_token unchanged.
                addCardPersenter.user_token(status, message);
            }
        });
    }
}
