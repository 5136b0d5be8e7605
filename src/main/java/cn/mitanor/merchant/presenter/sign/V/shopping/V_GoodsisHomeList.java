/*
 * Callbacks that hand a view a list of home-page goods entries, or an error code and message on
 * failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsisHomeListBean;

import java.util.List;

/**
 * 首页信息显示：视图回调
 */
public interface V_GoodsisHomeList {
    void getGoodsisHomeList_fail(int errorcode, String message);
    void getGoodsisHomeList_success(List<GoodsisHomeListBean> list);
    void user_token(int errorcode, String message);
}
