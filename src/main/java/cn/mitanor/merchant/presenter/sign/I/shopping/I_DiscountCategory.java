/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 折扣优惠类别
 */
public interface I_DiscountCategory {
    void setDiscountCategory();
}
