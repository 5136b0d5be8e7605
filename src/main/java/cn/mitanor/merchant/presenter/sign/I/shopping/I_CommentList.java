/*
 * One void call taking id, session, paging values and type as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取商品评论列表
 */
public interface I_CommentList {
    void setCommentList(String id, String sessionUid, String pageNum, String pageSize, String type);
}
