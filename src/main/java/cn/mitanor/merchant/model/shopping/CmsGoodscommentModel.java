package cn.mitanor.merchant.model.shopping;

/**
 * 商品评论（字段同 BargainListModel）
 */
public class CmsGoodscommentModel extends BargainListModel {
}
