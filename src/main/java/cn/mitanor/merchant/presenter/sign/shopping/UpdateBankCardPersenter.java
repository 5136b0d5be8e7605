/*
 * Sends a user's bank card details (bank, real name, card number and mobile) to
 * RequestUrl.updateBankCards with HttpHelper.put, and relays the outcome to the V_UpdateCard view.
 * That view is held in the field named updateCardPersenter, despite its name. Each call builds a
 * fresh UpdateBankCardsModel, and the success, fail and token callbacks pass their values on
 * unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UpdateBankCardsModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UpdateBankCard;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateCard;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class UpdateBankCardPersenter implements I_UpdateBankCard {
    UpdateBankCardsModel cardsModel ;
    /**
     * Holds the view, not another presenter, and every callback below reports through it.
     */
    V_UpdateCard updateCardPersenter ;
    public  UpdateBankCardPersenter(V_UpdateCard updateCardPersenter){
        this.updateCardPersenter=updateCardPersenter;
    }
    @Override
    public void getUpdateCard(String userId, String bankCard, String realName, String cardNo, String mobile) {
        cardsModel=new UpdateBankCardsModel();
        cardsModel.setUserId(userId);
        cardsModel.setBankCard(bankCard);
        cardsModel.setRealName(realName);
        cardsModel.setCardNo(cardNo);
        // All five values are stored as given, with no format check on card number or mobile here.
        cardsModel.setMobile(mobile);
        HttpHelper.put(RequestUrl.updateBankCards, cardsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                updateCardPersenter.getUpdateCard_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                updateCardPersenter.getUpdateCard_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                updateCardPersenter.user_token(state,msg);
            }
        });
    }
}
