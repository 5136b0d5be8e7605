package cn.mitanor.merchant.model.shopping;

/**
 * 用户是否收藏该商品
 */
public class IfcollectionModel {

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
