/*
 * Identifies one item by id together with a shop id, both as strings stored unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取素材的分享信息
 */
public class GetPushDetailsModel {

    private String id;
    private String shopId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
