/*
 * Holds the refund page's order amount as a double, plus the order's coupons as a list.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 申请退款页的订单信息
 */
public class ApplyInfoBean {
    /**
     * A primitive double, so it reads 0.0 when never set.
     */
    private double amount;
    private List<CouponBean> coupon;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Adds no members, so each entry has exactly couponId and couponCode from
     * ConponBean.CouponBean.
     */
    public static class CouponBean extends ConponBean.CouponBean {
    }
}
