/*
 * Submits a bank card for a user and reports the outcome to a V_AddCard view. getAddCard copies
 * the user id, bankCard, real name, card number and mobile into a fresh AddBankCardsModel and
 * sends it with HttpHelper.post to RequestUrl.addBankCards. No parsing happens here: the callback
 * forwards the raw success text, the failure status and message, and onSacveToken results to the
 * matching view methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AddBankCardsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AddBankCard;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCard;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class AddBankCardPersenter implements I_AddBankCard {
    AddBankCardsModel cardsModel;
    V_AddCard addCardPersenter;

    public AddBankCardPersenter(V_AddCard addCardPersenter) {
        this.addCardPersenter = addCardPersenter;
    }

    @Override
    public void getAddCard(String userId, String bankCard, String realName, String cardNo, String mobile) {
        cardsModel = new AddBankCardsModel();
        cardsModel.setUserId(userId);
        cardsModel.setBankCard(bankCard);
        cardsModel.setRealName(realName);
        cardsModel.setCardNo(cardNo);
        cardsModel.setMobile(mobile);
        HttpHelper.post(RequestUrl.addBankCards, cardsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The raw reply string is passed on unchanged, so the view decides what a
                // successful body means.
                addCardPersenter.getAddCard_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                addCardPersenter.getAddCard_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                addCardPersenter.user_token(status, message);
            }
        });
    }
}
