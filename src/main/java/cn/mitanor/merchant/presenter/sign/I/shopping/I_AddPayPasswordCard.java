/*
 * One void call taking type, session, phone and pay password strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 用户添加银行卡时并设置支付密码
 */
public interface I_AddPayPasswordCard {
    void getAddPayPassword(String type, String session_uid, String phone, String pay_password);
}
