/*
 * Success passes a single GetSecondFloorBean; fail and user_token each pass an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetSecondFloorBean;

/**
 * 获得二楼广告：视图回调
 */
public interface V_GetSecondFloor {
    void getGetSecondFloor_fail(int errorcode, String message);
    void getGetSecondFloor_success(GetSecondFloorBean bean);
    void user_token(int errorcode, String message);
}
