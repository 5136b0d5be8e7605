/*
 * Holds one city search result as id, name and adcode strings.
 */
package cn.mitanor.merchant.bean;

/**
 * 搜索到的城市
 */
public class SeachCityClubBean {
    private String id;
    private String name;
    /**
     * Kept as text, so leading zeros or non-numeric codes pass through unchanged.
     */
    private String adcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }
}
