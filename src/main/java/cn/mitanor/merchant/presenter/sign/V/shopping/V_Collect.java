/*
 * Outcome callbacks whose success receives a List of CollectBean rather than a single object.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CollectBean;

import java.util.List;

/**
 * 用于商品添加和取消收藏：视图回调
 */
public interface V_Collect {
    void getCollect_fail(int errorcode, String message);
    void getCollect_success(List<CollectBean> list);
    void user_token(int errorcode, String message);
}
