/*
 * One void call taking session_uid, pageNum and token strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 上下文信息
 */
public interface I_ContextShowShopInFo {
    void setContextShowShopInFo(String session_uid, String pageNum, String token);
}
