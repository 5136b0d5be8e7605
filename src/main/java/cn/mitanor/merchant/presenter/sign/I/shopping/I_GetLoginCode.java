/*
 * One void call taking a phone string and a type string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取登陆注册验证码接口
 */
public interface I_GetLoginCode {
    void getLoginCode(String phone, String type);
}
