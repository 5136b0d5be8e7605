/*
 * Success hands over a List of GetalllabelsBean; fail and user_token hand over an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;

import java.util.List;

/**
 * 模糊查询分类标签：视图回调
 */
public interface V_Getalllabels {
    void getGetalllabels_fail(int errorcode, String message);
    void getGetalllabels_success(List<GetalllabelsBean> list);
    void user_token(int errorcode, String message);
}
