package cn.mitanor.merchant.presenter.sign.V;

/**
 * 验证码登录：视图回调
 */
public interface V_LoginCode {
    void getLoginCode_fail(int errorcode, String message);
    void getLoginCode_success(String result);
}
