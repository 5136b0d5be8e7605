/*
 * Success hands over a List of GetHomeTypeBean; fail and user_token hand over an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetHomeTypeBean;

import java.util.List;

/**
 * 获取首页类别：视图回调
 */
public interface V_GetHomeType {
    void getGetHomeType_fail(int errorcode, String message);
    void getGetHomeType_success(List<GetHomeTypeBean> list);
    void user_token(int errorcode, String message);
}
