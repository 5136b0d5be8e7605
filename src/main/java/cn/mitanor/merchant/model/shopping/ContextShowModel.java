/*
 * Identifies an article and a user for a query. GetShareArticleModel extends it without adding
 * fields, so the share-article request carries the same pair.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 上下文查询
 */
public class ContextShowModel {

    private String articleId;
    private String userId;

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
}
