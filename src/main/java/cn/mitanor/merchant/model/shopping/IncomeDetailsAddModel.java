package cn.mitanor.merchant.model.shopping;

/**
 * 账户详情记录（字段同 MentionNowListModel）
 */
public class IncomeDetailsAddModel extends MentionNowListModel {
}
