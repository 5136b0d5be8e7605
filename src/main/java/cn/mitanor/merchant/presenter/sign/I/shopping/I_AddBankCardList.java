/*
 * Declares one void call that takes just a type string and returns nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 统计用户添加银行卡数量
 */
public interface I_AddBankCardList {
    void getAddCard(String type);
}
