/*
 * One void call taking sessionUid and an id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取分享活动详情
 */
public interface I_GetShareArticle {
    void getShareArticle(String sessionUid, String id);
}
