/*
 * Success passes a List of CollectInfoBean to the view; both error paths pass an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CollectInfoBean;

import java.util.List;

/**
 * 获取商品详情：视图回调
 */
public interface V_CollectInfo {
    void getCollectInfo_fail(int errorcode, String message);
    void getCollectInfo_success(List<CollectInfoBean> list);
    void user_token(int errorcode, String message);
}
