package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.ProvinceClubBean;

import java.util.List;

/**
 * 获取省级区域信息：视图回调
 */
public interface V_ProvinceClub {
    void getProvinceClub_fail(int errorcode, String message);
    void getProvinceClub_success(List<ProvinceClubBean> list);
}
