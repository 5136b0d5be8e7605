package cn.mitanor.merchant.model.shopping;

/**
 * 获取分享活动详情（字段同 ContextShowModel）
 */
public class GetShareArticleModel extends ContextShowModel {
}
