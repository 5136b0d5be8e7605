/*
 * Callbacks whose success delivers a List of BargainListBean; fail and user_token each pass an int
 * code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.BargainListBean;

import java.util.List;

/**
 * 砍价列表：视图回调
 */
public interface V_BargainList {
    void getBargainList_fail(int errorcode, String message);
    void getBargainList_success(List<BargainListBean> list);
    void user_token(int errorcode, String message);
}
