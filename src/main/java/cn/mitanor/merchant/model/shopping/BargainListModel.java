/*
 * Carries a user id plus page number and page size for a paged list. CmsGoodscommentModel,
 * CollectionListModel and GetSysPushModel extend it without adding fields, so all four send the
 * same three values.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 砍价列表
 */
public class BargainListModel {

    private String userId;
    /**
     * Paging values are strings, so callers must parse them; a null or non-numeric value passes
     * through unchanged.
     */
    private String pageNum;
    private String pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
