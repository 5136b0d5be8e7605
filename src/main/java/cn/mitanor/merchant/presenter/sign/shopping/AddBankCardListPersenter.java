/*
 * Loads a user's bank-card data and reports it to a V_AddCardList view. getAddCard builds an
 * AddBankCardsListModel holding only the user id and requests RequestUrl.addbankcardsList through
 * HttpHelper.requestGetBySyn. The reply is parsed into a single AddBankCardsListBean for
 * getAddCardList_success. An [] reply, a null parse and request failures all go to
 * getAddCardList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.AddBankCardsListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.AddBankCardsListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_AddBankCardList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCardList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class AddBankCardListPersenter implements I_AddBankCardList {
    AddBankCardsListModel cardsModel;
    /**
     * Holds the V_AddCardList view that all three callback paths report to.
     */
    V_AddCardList addCardPersenter;

    public AddBankCardListPersenter(V_AddCardList addCardPersenter) {
        this.addCardPersenter = addCardPersenter;
    }

    @Override
    public void getAddCard(String userId) {
        cardsModel = new AddBankCardsListModel();
        cardsModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.addbankcardsList, cardsModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if (!result.equals("[]")) {
                    AddBankCardsListBean ls_bean = JsonUtility.fromBean(result, AddBankCardsListBean.class);
                    if (ls_bean != null) {
                        addCardPersenter.getAddCardList_success(ls_bean);
                    } else {
                        // Here the failure message is an empty string, not the reply, so the view
                        // gets status 1 and no reply text for both an [] reply and a null parse.
                        onFailed(1,"");
                    }
                } else {
                    onFailed(1,"");
                }
            }
            @Override
            public void onFailed(int status, String message) {
                addCardPersenter.getAddCardList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                addCardPersenter.user_token(status, message);
            }
        });
    }
}
