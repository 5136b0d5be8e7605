/*
 * One void call taking a session id and a pageType string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 上下文查询
 */
public interface I_ContextShow {
    void setContextShow(String sessionUid, String pageType);
}
