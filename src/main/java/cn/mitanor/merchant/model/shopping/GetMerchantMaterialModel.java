/*
 * Gathers the identifiers for one material request: merchant, user, coupon, share and a variety
 * value, plus a codeUrl. All six are independent strings, so any combination can be built,
 * including several nulls.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取包划算
 */
public class GetMerchantMaterialModel {

    private String merchantId;
    private String userId;
    private String couponId;
    /**
     * Free-form string; nothing here restricts its values.
     */
    private String variety;
    /**
     * Carried alongside couponId, with no rule in this class tying the two together.
     */
    private String shareId;
    private String codeUrl;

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

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
