/*
 * Carries only the mobile number a code is requested for, with no format check.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取验证码
 */
public class GetCodeModel {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
