/*
 * Carries cityId and roleId as two Strings with plain accessors; neither is checked, so an unset
 * field stays null.
 */
package cn.mitanor.merchant.model;

/**
 * 通过区域id获取全部干事后接收者信息
 */
public class ClubPersonModel {

    private String cityId;
    private String roleId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
