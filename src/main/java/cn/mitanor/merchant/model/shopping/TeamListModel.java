package cn.mitanor.merchant.model.shopping;

/**
 * 拼团列表（字段同 BargainListModel）
 */
public class TeamListModel extends BargainListModel {
}
