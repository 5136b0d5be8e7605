package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.CityLocationBean;

/**
 * 根据经纬度获取当前所处区域信息：视图回调
 */
public interface V_CityLocation {
    void getCityLocation_fail(int errorcode, String message);
    void getCityLocation_success(CityLocationBean bean);
}
