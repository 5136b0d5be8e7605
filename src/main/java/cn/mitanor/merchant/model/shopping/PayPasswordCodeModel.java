package cn.mitanor.merchant.model.shopping;

/**
 * 支付密码验证码
 */
public class PayPasswordCodeModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
