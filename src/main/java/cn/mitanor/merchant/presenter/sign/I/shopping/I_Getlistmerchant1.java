/*
 * One void call taking four is-flags and sessionUid, all as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 推送界面商品展示
 */
public interface I_Getlistmerchant1 {
    void setGetlistmerchant1(String isApply, String isMyApply, String isOwn, String isWx, String sessionUid);
}
