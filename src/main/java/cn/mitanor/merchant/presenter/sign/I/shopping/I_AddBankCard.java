/*
 * One void call taking type, session, phone, identity and card strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 用户添加银行卡
 */
public interface I_AddBankCard {
    void getAddCard(String type, String session_uid, String phone, String identity, String bankCard);
}
