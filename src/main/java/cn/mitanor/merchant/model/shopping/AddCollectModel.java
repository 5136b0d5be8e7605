/*
 * Carries one collect request as three plain strings: a user, an article and a type.
 * ContextShowAddLikeModel extends it without adding fields, so the like request sends exactly
 * these fields.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 收藏商家或活动的收藏
 */
public class AddCollectModel {

    private String userId;
    private String articleId;
    /**
     * Free text, with no allowed values enforced here; it stays null until setType is called.
     */
    private String type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
