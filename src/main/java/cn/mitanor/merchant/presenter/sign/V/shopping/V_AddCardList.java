/*
 * Reports a card-count request to the view: a failure code and message, an AddBankCardsListBean on
 * success, or user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.AddBankCardsListBean;

/**
 * 统计用户添加银行卡数量：视图回调
 */
public interface V_AddCardList {
    void getAddCardList_fail(int errorcode, String message);
    void getAddCardList_success(AddBankCardsListBean bean);
    void user_token(int errorcode, String message);
}
