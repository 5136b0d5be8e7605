/*
 * Requests one page of a list using a lat and lng position, a name filter, and a page number and
 * size, all stored as strings.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 推送界面商品展示
 */
public class Getlistmerchant1Model {

    private String lat;
    private String lng;
    private String pageNum;
    private String pageSize;
    /**
     * The class sets no default, so an unset name reaches the reader as null rather than as an
     * empty string.
     */
    private String name;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
