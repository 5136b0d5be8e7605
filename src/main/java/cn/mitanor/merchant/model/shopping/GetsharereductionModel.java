package cn.mitanor.merchant.model.shopping;

/**
 * 分享减免
 */
public class GetsharereductionModel {

    private String merchantId;
    private String userId;
    private String couponId;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
