/*
 * Holds three profile Strings, nickname, head image and user type, each null until set and
 * returned as stored.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 我的资料
 */
public class MyInfoBean {
    private String nickName;
    private String headImage;
    /**
     * userType is free text here; nothing restricts its values.
     */
    private String userType;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
