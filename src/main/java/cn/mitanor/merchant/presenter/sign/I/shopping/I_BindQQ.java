/*
 * One void call taking type, ids, nickname, phone and session id strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 绑定QQ
 */
public interface I_BindQQ {
    void setBindQQ(String type, String ids, String nickname, String phone, String sessionUid);
}
