/*
 * One void call taking a session id and two paging strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 收藏列表
 */
public interface I_CollectionList {
    void setCollectionList(String sessionUid, String pageNum, String pageSiz);
}
