/*
 * Holds one club member as six strings, each with a plain getter and setter; no field is
 * validated.
 */
package cn.mitanor.merchant.bean;

/**
 * 商会成员
 */
public class ClubPersonbBean {
    private String id;
    private String name;
    /**
     * A city id reference only; nothing here ties it to a CityClubBean.
     */
    private String cityId;
    private String content;
    private String photo;
    /**
     * A plain string rather than a CityClubRoleBean object, so this class fixes no link to a role
     * record.
     */
    private String role;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
