/*
 * Declares one void call taking user id, card number, user bank, bank name and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 银行卡修改
 */

public interface I_UpdateBankCard {


    void getUpdateCard(String userId, String cardNo, String userBank, String bankName, String token);


}
