/*
 * One void call taking session_uid, context_id and token strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 点赞
 */
public interface I_ContextShowAddLike {
    void setContextShowAddLike(String session_uid, String context_id, String token);
}
