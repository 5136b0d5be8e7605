package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.SeachCityClubBean;

import java.util.List;

/**
 * 根据名称搜索区域信息：视图回调
 */
public interface V_SeachCityClub {
    void getSeachCityClub_fail(int errorcode, String message);
    void getSeachCityClub_success(List<SeachCityClubBean> list);
}
