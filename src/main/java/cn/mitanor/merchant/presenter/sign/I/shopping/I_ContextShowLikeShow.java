/*
 * One void call taking session_uid and context_id strings, returning nothing.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 上下文点赞显示
 */
public interface I_ContextShowLikeShow {
    void setContextShowLikeShow(String session_uid, String context_id);
}
