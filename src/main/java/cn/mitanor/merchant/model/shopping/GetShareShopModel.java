package cn.mitanor.merchant.model.shopping;

/**
 * 获取分享优惠券 合成字段
 */
public class GetShareShopModel {

    private String userId;
    private String shopId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
