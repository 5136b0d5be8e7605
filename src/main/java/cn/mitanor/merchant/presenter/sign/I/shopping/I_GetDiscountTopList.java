/*
 * Declares one void call whose only input is session_uid.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取折扣优惠前十分类
 */
public interface I_GetDiscountTopList {
    void getDetailsTopList(String session_uid);
}
