package cn.mitanor.merchant.model.shopping;

/**
 * 银行卡修改（字段同 AddBankCardsModel）
 */
public class UpdateBankCardsModel extends AddBankCardsModel {
}
