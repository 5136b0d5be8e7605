/*
 * Carries a city, type and model filter plus paging values, all as Strings.
 */
package cn.mitanor.merchant.model;

/**
 * 其他商会动态
 */
public class OtherNewsModel {

    private String cityId;
    private String typeId;
    private String model;
    /**
     * pageNum and pageSize are text, so values like "0" or "-1" pass unchecked; the class does no
     * paging math.
     */
    private String pageNum;
    private String pageSize;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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
