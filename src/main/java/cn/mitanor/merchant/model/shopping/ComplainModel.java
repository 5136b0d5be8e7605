/*
 * Carries one complaint: the user making it, the shop it concerns and its text content, each
 * stored as given.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 消费投诉
 */
public class ComplainModel {

    private String userId;
    private String shopId;
    /**
     * No length limit or emptiness check is applied; an empty string is kept as is.
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
