package cn.mitanor.merchant.model.shopping;

/**
 * 红包1接口
 */
public class UserEnvelopes2Model {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
