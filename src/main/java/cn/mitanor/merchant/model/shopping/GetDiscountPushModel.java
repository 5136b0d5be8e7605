/*
 * Requests a page of results filtered by an adCode for a given user, with page number and size as
 * strings.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取包县商家the get cheap
 */
public class GetDiscountPushModel {

    private String userId;
    /**
     * Passed on unchanged; the class does not parse or validate it, so an unset adCode reaches the
     * reader as null.
     */
    private String adCode;
    private String pageNum;
    private String pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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
