/*
 * Requests one page of evaluations for a shop.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 评论管理
 */
public class EvaluationManagementModel {

    private String shopId;
    /**
     * Unlike the string paging fields in the other models here, pageNum and pageSize are ints, so
     * they default to 0 when unset rather than null.
     */
    private int pageNum;
    private int pageSize;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
