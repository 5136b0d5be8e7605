package cn.mitanor.merchant.model.shopping;

/**
 * 拼团列表（字段同 OrderListModel）
 */
public class OrderGroupListModel extends OrderListModel {
}
