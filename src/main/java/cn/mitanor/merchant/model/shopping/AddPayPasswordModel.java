/*
 * Carries the fields for setting a pay password in one request: the user, the password entered
 * twice and a validate code. Each is stored and returned exactly as given.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 用户添加银行卡时并设置支付密码
 */
public class AddPayPasswordModel {

    private String userId;
    private String payPassword;
    /**
     * Nothing in this class compares this with payPassword, so any match check has to happen in
     * the code that consumes the model.
     */
    private String confirmPayPassword;
    private String validateCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getConfirmPayPassword() {
        return confirmPayPassword;
    }

    public void setConfirmPayPassword(String confirmPayPassword) {
        this.confirmPayPassword = confirmPayPassword;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
