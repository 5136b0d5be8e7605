package cn.mitanor.merchant.model.shopping;

/**
 * qq解除
 */
public class UNBindQQModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
