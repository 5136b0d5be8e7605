/*
 * Names the user, goods and address of an order that is to be checked before payment.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 判断订单能否支付
 */
public class GetConfirmOrderModel {

    private String userId;
    private String goodsId;
    /**
     * Refers to an address by id, as a string; nothing here checks that the address belongs to the
     * user.
     */
    private String adressId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAdressId() {
        return adressId;
    }

    public void setAdressId(String adressId) {
        this.adressId = adressId;
    }
}
