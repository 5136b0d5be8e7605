package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.CityClubRoleBean;

import java.util.List;

/**
 * 通过区域id获取区域下所有干事：视图回调
 */
public interface V_ClubRole {
    void getCityClubRole_fail(int errorcode, String message);
    void getCityClubRole_success(List<CityClubRoleBean> list);
}
