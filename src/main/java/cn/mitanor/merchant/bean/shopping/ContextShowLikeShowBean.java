package cn.mitanor.merchant.bean.shopping;

/**
 * 发现内容的点赞
 */
public class ContextShowLikeShowBean {
}
