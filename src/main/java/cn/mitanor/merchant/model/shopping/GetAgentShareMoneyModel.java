/*
 * Pairs a goods id with a user id for one lookup; both are plain strings stored as given.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 购买代理商时享受的费用
 */
public class GetAgentShareMoneyModel {

    private String goodsId;
    private String userId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
