package cn.mitanor.merchant.model.shopping;

/**
 * 点赞（字段同 AddCollectModel）
 */
public class ContextShowAddLikeModel extends AddCollectModel {
}
