/*
 * Holds the result of a purchase: one ShopBean summary plus the list of coupons issued, each
 * coupon being a couponId and couponCode pair. ConponBean.CouponBean is also the parent of
 * ApplyInfoBean.CouponBean, so the refund data reuses this coupon shape.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 购买成功后的优惠券
 */
public class ConponBean {
    /**
     * A single nested object, null until set.
     */
    private ShopBean shop;
    /**
     * Returned as the same list object that was stored; null until set.
     */
    private List<CouponBean> coupon;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * The shop side of the purchase: shop id, name, head image, coupon name, couponNumber and
     * totalAmount, all as strings.
     */
    public static class ShopBean {
        private String shopId;
        private String shopName;
        private String headImage;
        private String couponName;
        /**
         * couponNumber and totalAmount are stored as given, with no numeric parsing.
         */
        private String couponNumber;
        private String totalAmount;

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
    }

    /**
     * ApplyInfoBean.CouponBean extends this class, so adding or renaming a field here also changes
     * the coupon entries of the refund page data.
     */
    public static class CouponBean {
        private String couponId;
        /**
         * Kept beside couponId as a separate string; nothing here checks that either one is
         * present.
         */
        private String couponCode;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }
    }
}
