/*
 * Carries a request to bind a mobile number to a user, together with a validate code. All three
 * strings are stored and returned unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 绑定手机号码
 */
public class BindPhoneModel {

    private String userId;
    private String mobile;
    /**
     * No format or length rule is enforced on the code here.
     */
    private String validateCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
