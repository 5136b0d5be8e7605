/*
 * One void call taking session_uid, context_id and token strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 上下文评论显示
 */
public interface I_ContextShowCommentShow {
    void setContextShowCommentShow(String session_uid, String context_id, String token);
}
