/*
 * Callbacks whose success carries a List of GetMallAdvertismentBean and whose error paths carry an
 * int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetMallAdvertismentBean;

import java.util.List;

/**
 * 获订单广告：视图回调
 */
public interface V_GetMallAdvertisment {
    void getGetMallAdvertisment_fail(int errorcode, String message);
    void getGetMallAdvertisment_success(List<GetMallAdvertismentBean> list);
    void user_token(int errorcode, String message);
}
