package cn.mitanor.merchant.model.shopping;

/**
 * 用于商品添加和取消收藏（字段同 CollectInfoModel）
 */
public class CollectModel extends CollectInfoModel {
}
