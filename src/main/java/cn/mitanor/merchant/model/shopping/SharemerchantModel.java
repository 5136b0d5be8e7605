package cn.mitanor.merchant.model.shopping;

/**
 * 商家分享接口
 */
public class SharemerchantModel {

    private String userId;
    private String merchantId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
