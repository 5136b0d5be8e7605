/*
 * One void call taking type, phone and _session_uid, all as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 绑定手机号码
 */
public interface I_BindPhone {
    void setBindPhone(String type,String phone,String _session_uid);
}
