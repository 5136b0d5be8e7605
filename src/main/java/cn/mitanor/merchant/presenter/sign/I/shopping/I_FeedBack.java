/*
 * One void call taking a session id and a msg string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 反馈
 */
public interface I_FeedBack {
    void getFeedBack(String sessionUid, String msg);
}
