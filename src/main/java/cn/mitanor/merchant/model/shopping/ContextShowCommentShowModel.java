/*
 * Requests one page of comments for an article, using an article id, a page number and a page
 * size, all as strings.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 上下文评论显示
 */
public class ContextShowCommentShowModel {

    private String articleId;
    /**
     * Paging values pass through unparsed, so handling a null or non-numeric page is left to the
     * code that reads them.
     */
    private String pageNum;
    private String pageSize;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
