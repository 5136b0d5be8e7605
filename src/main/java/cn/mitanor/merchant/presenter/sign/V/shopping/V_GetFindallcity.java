/*
 * Success gives the view a List of GetFindallcityBean; fail and user_token give an int code and
 * text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetFindallcityBean;

import java.util.List;

/**
 * 获取所有的城市：视图回调
 */
public interface V_GetFindallcity {
    void getFindallcity_fail(int errorcode, String message);
    void getFindallcity_success(List<GetFindallcityBean> list);
    void user_token(int errorcode, String message);
}
