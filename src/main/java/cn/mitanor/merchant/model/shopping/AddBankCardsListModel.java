package cn.mitanor.merchant.model.shopping;

/**
 * 统计用户添加银行卡数量（字段同 MyInfoModel）
 */
public class AddBankCardsListModel extends MyInfoModel {
}
