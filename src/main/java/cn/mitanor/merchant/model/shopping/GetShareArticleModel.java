package cn.mitanor.merchant.model.shopping;

/**
 * 获取分享活动详情
 */
public class GetShareArticleModel {

    private String userId;
    private String articleId;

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
}
