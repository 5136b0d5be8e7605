/*
 * Declares one void call whose only input is a type string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 折扣券展示
 */
public interface I_Conpon {
    void getConpon(String type);
}
