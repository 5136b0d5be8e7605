package cn.mitanor.merchant.bean.shopping;

/**
 * 优惠推送
 */
public class GetDiscountPushBean {
}
