package cn.mitanor.merchant.model.shopping;

/**
 * 红包接口
 */
public class UserEnvelopesModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
