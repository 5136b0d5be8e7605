package cn.mitanor.merchant.model.shopping;

/**
 * 收藏列表（字段同 BargainListModel）
 */
public class CollectionListModel extends BargainListModel {
}
