package cn.mitanor.merchant.model.shopping;

/**
 * 微信解除
 */
public class UNBindWXModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
