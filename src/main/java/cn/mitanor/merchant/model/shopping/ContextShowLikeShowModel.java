/*
 * Requests the likes of an article using only an article id and a page size.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 上下文点赞显示
 */
public class ContextShowLikeShowModel {

    private String articleId;
    /**
     * There is no page number field, so only the size of the returned set can be chosen through
     * this model.
     */
    private String pageSize;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
