/*
 * Success gives the view a List of GetTopTypeBean; errors give an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetTopTypeBean;

import java.util.List;

/**
 * 获取物流公司顶级列表：视图回调
 */
public interface V_GetTopType {
    void getGetTopType_fail(int errorcode, String message);
    void getGetTopType_success(List<GetTopTypeBean> list);
    void user_token(int errorcode, String message);
}
