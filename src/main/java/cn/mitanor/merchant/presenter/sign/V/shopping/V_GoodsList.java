/*
 * Callbacks that deliver a goods list on success, a code and message on failure, and user_token
 * notices.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsListBean;

import java.util.List;

/**
 * 商品列表：视图回调
 */
public interface V_GoodsList {
    void getGoodsList_fail(int errorcode, String message);
    void getGoodsList_success(List<GoodsListBean> list);
    void user_token(int errorcode, String message);
}
