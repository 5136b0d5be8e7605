package cn.mitanor.merchant.bean.shopping;

/**
 * 文章分享信息
 */
public class GetShareArticle {
}
