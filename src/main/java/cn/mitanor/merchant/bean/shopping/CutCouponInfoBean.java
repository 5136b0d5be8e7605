package cn.mitanor.merchant.bean.shopping;

/**
 * 砍价优惠券信息
 */
public class CutCouponInfoBean {
}
