/*
 * Flat record for one list entry that combines shop, coupon and order values, with one getter and
 * one setter per field and no other logic. Amounts and ids are kept as strings, so any arithmetic,
 * comparison or formatting happens in the caller. Several fields are typed Object, which leaves
 * their concrete type to whatever fills them.
 */
package cn.mitanor.merchant.bean.shopping;

public class BargainListBean {
    /**
     * Kept as text, not a number; callers parse it before they compare or add amounts, as with
     * totalAmount below.
     */
    private String  maxMoney;
    private String  shopId;
    private String  shopName;
    private String  couponName;
    private String  headImage;
    private String  totalAmount;
    private String orderId;
    private String  ucouponId;
    private String  orderStatus;
    private String couponNumber;
    /**
     * This and the other Object fields accept any value; readers must check the runtime type or
     * call toString, and a value that was never set reads back as null.
     */
    private Object couponStatus;
    private Object refundStatus;
    private Object usableTime;
    private Object commentStatus;
    private Object checkId;
    /**
     * Primitive int, so it reads 0 when never set, unlike the Object fields around it, which read
     * null.
     */
    private int isTour;
    private Object tourPhone;
    private Object tourName;
    private Object cardId;
    private Object goTime;
    /**
     * Stored as a plain string; no date parsing happens in this class.
     */
    private String createTime;

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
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

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUcouponId() {
        return ucouponId;
    }

    public void setUcouponId(String ucouponId) {
        this.ucouponId = ucouponId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    /**
     * Returns the stored reference unchanged, so the caller's cast decides which type it expects.
     */
    public Object getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(Object couponStatus) {
        this.couponStatus = couponStatus;
    }

    public Object getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Object refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Object getUsableTime() {
        return usableTime;
    }

    public void setUsableTime(Object usableTime) {
        this.usableTime = usableTime;
    }

    public Object getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Object commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Object getCheckId() {
        return checkId;
    }

    public void setCheckId(Object checkId) {
        this.checkId = checkId;
    }

    /**
     * The getter follows the field name literally and returns an int, not a boolean.
     */
    public int getIsTour() {
        return isTour;
    }

    public void setIsTour(int isTour) {
        this.isTour = isTour;
    }

    public Object getTourPhone() {
        return tourPhone;
    }

    public void setTourPhone(Object tourPhone) {
        this.tourPhone = tourPhone;
    }

    public Object getTourName() {
        return tourName;
    }

    public void setTourName(Object tourName) {
        this.tourName = tourName;
    }

    public Object getCardId() {
        return cardId;
    }

    public void setCardId(Object cardId) {
        this.cardId = cardId;
    }

    public Object getGoTime() {
        return goTime;
    }

    public void setGoTime(Object goTime) {
        this.goTime = goTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
