/*
 * Success delivers a List of GetShipAdressByUserIdBean; fail and user_token each report an int
 * error code along with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;

import java.util.List;

/**
 * 获取用户快速自提地址：视图回调
 */
public interface V_GetShipAdressByUserId {
    void getGetShipAdressByUserId_fail(int errorcode, String message);
    void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> list);
    void user_token(int errorcode, String message);
}
