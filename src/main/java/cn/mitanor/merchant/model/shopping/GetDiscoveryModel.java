/*
 * Carries the filters for one page of recommended content: a user, an advertorialTyp value, a
 * province and a city, plus page size and page number. All are strings stored unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 推荐数据接口
 */
public class GetDiscoveryModel {

    private String userId;
    private String advertorialTyp;
    /**
     * Province and city are independent strings, so a city that does not lie in the given province
     * is accepted here.
     */
    private String province;
    private String city;
    /**
     * Kept as a string like pageNum; a null or non-numeric value is not caught here.
     */
    private String pageSize;
    private String pageNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdvertorialTyp() {
        return advertorialTyp;
    }

    public void setAdvertorialTyp(String advertorialTyp) {
        this.advertorialTyp = advertorialTyp;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
