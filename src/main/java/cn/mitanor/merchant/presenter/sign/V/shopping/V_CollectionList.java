/*
 * View callbacks for a list result, delivered on success as a List of CollectionListBean.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CollectionListBean;

import java.util.List;

/**
 * 收藏列表：视图回调
 */
public interface V_CollectionList {
    void getCollectionList_fail(int errorcode, String message);
    void getCollectionList_success(List<CollectionListBean> list);
    void user_token(int errorcode, String message);
}
