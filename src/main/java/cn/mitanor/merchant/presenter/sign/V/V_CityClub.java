package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.CityClubBean;

import java.util.List;

/**
 * 城市俱乐部列表：视图回调
 */
public interface V_CityClub {
    void getCityClub_fail(int errorcode, String message);
    void getCityClub_success(List<CityClubBean> list);
}
