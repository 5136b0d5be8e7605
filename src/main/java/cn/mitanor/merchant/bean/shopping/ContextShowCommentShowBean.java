package cn.mitanor.merchant.bean.shopping;

/**
 * 发现内容的评论
 */
public class ContextShowCommentShowBean {
}
