/*
 * Holds the logged-in user's id and phone number as two unchecked strings.
 */
package cn.mitanor.merchant.bean;

/**
 * 登录返回的用户信息
 */
public class SysUser {
    private String userId;
    /**
     * No format check is applied; any text is stored and returned as given.
     */
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
