/*
 * One void call taking id, session_uid and cont_code strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取分享的团购数据
 */
public interface I_GetShareGroup {
    void getGetShareGroup(String id, String session_uid, String cont_code);
}
