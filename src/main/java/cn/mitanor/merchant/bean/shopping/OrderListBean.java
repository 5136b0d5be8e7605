/*
 * Holds one coupon order as flat fields: order, shop and coupon identity, amount, validity text
 * and several status Strings. Every field is a String with a plain getter and setter, so no status
 * or amount is checked, converted or derived here.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 优惠券订单
 */
public class OrderListBean {
    /**
     * orderId and shopId, like brandId and ucouponId below, are independent Strings, and any of
     * them may be null when unset.
     */
    private String orderId;
    private String shopId;
    private String shopName;
    private String headImage;
    private String couponName;
    private String couponNumber;
    /**
     * totalAmount and usableTime are display text; parse totalAmount before any arithmetic.
     */
    private String totalAmount;
    private String usableTime;
    /**
     * orderStatus, couponStatus, refundStatus, isRefund and commentStatus are five separate
     * Strings; the class links none of them, so callers decide from their combination.
     */
    private String orderStatus;
    private String couponStatus;
    private String refundStatus;
    private String isRefund;
    private String commentStatus;
    private String brandId;
    private String ucouponId;
    /**
     * isTour is a String, not a boolean, so compare it by value with equals rather than ==.
     */
    private String isTour;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUsableTime() {
        return usableTime;
    }

    public void setUsableTime(String usableTime) {
        this.usableTime = usableTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getUcouponId() {
        return ucouponId;
    }

    public void setUcouponId(String ucouponId) {
        this.ucouponId = ucouponId;
    }

    public String getIsTour() {
        return isTour;
    }

    public void setIsTour(String isTour) {
        this.isTour = isTour;
    }
}
