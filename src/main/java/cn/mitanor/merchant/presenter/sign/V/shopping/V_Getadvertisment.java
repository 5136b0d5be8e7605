/*
 * Success passes a List of GetadvertismentBean to the view; fail and user_token each pass an int
 * code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetadvertismentBean;

import java.util.List;

/**
 * 获取配置广告：视图回调
 */
public interface V_Getadvertisment {
    void getGetadvertisment_fail(int errorcode, String message);
    void getGetadvertisment_success(List<GetadvertismentBean> list);
    void user_token(int errorcode, String message);
}
