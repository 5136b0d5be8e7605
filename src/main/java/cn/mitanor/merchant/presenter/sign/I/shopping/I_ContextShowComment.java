/*
 * One void call taking session_uid, merchant_id and type; I_ContextShowCommentShow reuses its
 * method name.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 上下文评论
 */
public interface I_ContextShowComment {
    void setContextShowCommentShow(String session_uid, String merchant_id, String type);
}
