package cn.mitanor.merchant.model.shopping;

/**
 * 上下界面的 获取商家详情
 */
public class GetMerchantDetailModel {

    private String lat;
    private String lng;
    private String merchantId;
    private String userId;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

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
}
