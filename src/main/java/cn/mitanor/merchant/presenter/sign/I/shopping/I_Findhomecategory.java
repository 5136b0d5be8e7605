/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取商品相关类别
 */
public interface I_Findhomecategory {
    void getFindhomecategory(String session_uid);
}
