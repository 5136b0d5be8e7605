package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.GetRoleBean;

import java.util.List;

/**
 * 判读用户身份：视图回调
 */
public interface V_GetRole {
    void getGetRole_fail(int errorcode, String message);
    void getGetRole_success(List<GetRoleBean> list);
}
