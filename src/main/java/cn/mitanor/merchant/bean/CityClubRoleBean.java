/*
 * Holds one chamber-of-commerce role as plain strings: an id, a display name and the cityId it
 * belongs to.
 */
package cn.mitanor.merchant.bean;

/**
 * 商会角色
 */
public class CityClubRoleBean {
    private String id;
    private String name;
    /**
     * Only an id reference; nothing here checks that a matching city exists.
     */
    private String cityId;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
