package cn.mitanor.merchant.bean.shopping;

/**
 * 优惠券分享信息
 */
public class GetShareCoupon {
}
