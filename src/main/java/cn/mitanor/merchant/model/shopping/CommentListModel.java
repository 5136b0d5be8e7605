/*
 * Holds a user id, longitude and latitude, and page number and page size for fetching a list of
 * comments, all as strings. It matches CollectInfoModel except that it lacks collectClass. The two
 * types are unrelated, though, so neither can be passed where the other is expected.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取商品评论列表
 */
public class CommentListModel {

    private String userId;
    private String longitude;
    private String latitude;
    private String pageNum;
    private String pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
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
