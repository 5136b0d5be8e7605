package cn.mitanor.merchant.model.shopping;

/**
 * 获取快速自提可用的省份
 */
public class GetDetailsRuleListModel {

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
