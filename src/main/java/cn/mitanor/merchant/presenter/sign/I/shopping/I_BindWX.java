/*
 * One void call taking type, union and open ids, nickname, phone and session.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 绑定微信
 */
public interface I_BindWX {
    void setBindWX(String type, String unionId, String openId, String nickname, String phone, String _session_uid);
}
