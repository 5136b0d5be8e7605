/*
 * One void call taking a type, ids and a session id, all strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 收藏商家或活动的收藏
 */
public interface I_AddCollect {
    void getAddCollect(String type, String ids, String sessionUid);
}
