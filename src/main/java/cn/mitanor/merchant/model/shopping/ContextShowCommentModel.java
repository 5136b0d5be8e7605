/*
 * Carries one comment to post on an article, with the author's user id and the comment text, each
 * stored and returned unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 上下文评论
 */
public class ContextShowCommentModel {

    private String articleId;
    private String userId;
    /**
     * Kept as raw text; nothing here trims it or rejects empty content.
     */
    private String commentContent;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
