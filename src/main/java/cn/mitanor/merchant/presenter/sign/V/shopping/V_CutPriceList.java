/*
 * Success carries a List of CutPriceListBean; both other callbacks carry an int code and a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CutPriceListBean;

import java.util.List;

/**
 * 获取个人中心的砍价数据：视图回调
 */
public interface V_CutPriceList {
    void getCutPriceList_fail(int errorcode, String message);
    void getCutPriceList_success(List<CutPriceListBean> list);
    void user_token(int errorcode, String message);
}
