/*
 * Holds the values from a third-party login (an access token, an openid, a nickname and a head
 * image) together with the user they are bound to. BindWXModel extends it and adds only unionid,
 * so changing a field here also changes the BindWXModel request.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 绑定QQ
 */
public class BindQQModel {

    private String accessToken;
    private String openid;
    private String nickname;
    private String headImage;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
