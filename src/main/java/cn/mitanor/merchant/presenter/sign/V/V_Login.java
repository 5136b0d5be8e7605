package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.SysUser;

/**
 * 密码登录：视图回调
 */
public interface V_Login {
    void getLogin_fail(int errorcode, String message);
    void getLogin_success(SysUser bean);
}
