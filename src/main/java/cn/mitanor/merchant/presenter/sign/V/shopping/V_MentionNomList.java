/*
 * Callbacks that give a view one share-list bean on success, or a code and message on failure or
 * through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.MentionNomListBena;

/**
 * 商品分享接口：视图回调
 */
public interface V_MentionNomList {
    void getMentionNomList_fail(int errorcode, String message);
    void getMentionNomList_success(MentionNomListBena bean);
    void user_token(int errorcode, String message);
}
