/*
 * Requests one page of a list filtered by position, city and type: lat and lng, a city id, a page
 * number and size, and a type, all as strings.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 申请素材
 */
public class GetlistmerchantmaterialModel {

    private String lat;
    private String lng;
    private String cityId;
    /**
     * Page number and size arrive as strings, so the reader must convert them and decide what a
     * null or non-numeric value means.
     */
    private String pageNum;
    private String pageSize;
    /**
     * Free-form; nothing limits its values, and it is null until set.
     */
    private String type;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
