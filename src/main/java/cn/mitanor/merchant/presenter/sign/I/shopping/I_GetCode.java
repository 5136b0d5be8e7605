/*
 * Declares one void call whose only input is a phone string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取验证码
 */
public interface I_GetCode {
    void getCode(String phone);
}
