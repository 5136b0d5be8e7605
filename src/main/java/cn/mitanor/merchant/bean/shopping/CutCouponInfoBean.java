package cn.mitanor.merchant.bean.shopping;

/**
 * 砍价优惠券信息：bargainId 砍价活动，maxMoney 原价，minMoney 最低可砍到的价格，couponNumber 每单张数，
 * rule 砍价及使用规则（HTML）；orderId 当前用户已发起的砍价订单（未发起为空），totalAmount 该订单当前价格
 */
public class CutCouponInfoBean {
    private String bargainId;
    private String ucouponId;
    private String couponName;
    private String headImage;
    private double maxMoney;
    private double minMoney;
    private String couponNumber;
    private int leaveNum;
    private String rule;
    private int isTour;
    private String orderId;
    private double totalAmount;

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getUcouponId() {
        return ucouponId;
    }

    public void setUcouponId(String ucouponId) {
        this.ucouponId = ucouponId;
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

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public int getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(int leaveNum) {
        this.leaveNum = leaveNum;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getIsTour() {
        return isTour;
    }

    public void setIsTour(int isTour) {
        this.isTour = isTour;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
