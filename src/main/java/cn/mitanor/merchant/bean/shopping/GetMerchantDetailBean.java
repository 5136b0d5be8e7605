package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 商家详情：店铺信息（同 ActivityInFoBean），加上店铺相册和可购买的优惠券
 */
public class GetMerchantDetailBean extends ActivityInFoBean {
    private List<ImageBean> images;
    private List<CouponBean> coupon;

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public static class ImageBean extends UploadImageBean {
    }

    /**
     * 一张可购买的优惠券。buyMoney 抢购价，offMoney 面值；isTour 1 为旅游券（下单需填出行人信息）
     */
    public static class CouponBean {
        private String couponId;
        private String proName;
        private double buyMoney;
        private double offMoney;
        private int soldNum;
        private int leaveNum;
        private String oneUse;
        private String usableTime;
        private String usageRules;
        private int isTour;
        private String brandId;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public double getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(double buyMoney) {
            this.buyMoney = buyMoney;
        }

        public double getOffMoney() {
            return offMoney;
        }

        public void setOffMoney(double offMoney) {
            this.offMoney = offMoney;
        }

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(int leaveNum) {
            this.leaveNum = leaveNum;
        }

        public String getOneUse() {
            return oneUse;
        }

        public void setOneUse(String oneUse) {
            this.oneUse = oneUse;
        }

        public String getUsableTime() {
            return usableTime;
        }

        public void setUsableTime(String usableTime) {
            this.usableTime = usableTime;
        }

        public String getUsageRules() {
            return usageRules;
        }

        public void setUsageRules(String usageRules) {
            this.usageRules = usageRules;
        }

        public int getIsTour() {
            return isTour;
        }

        public void setIsTour(int isTour) {
            this.isTour = isTour;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}
