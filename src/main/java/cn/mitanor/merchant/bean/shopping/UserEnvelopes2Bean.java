/*
 * Extends UserEnvelopesBean with two more Strings, typeId and shopId, keeping all six inherited
 * fields; both new fields are null until set.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 下单可用的红包, 带限定的分类和商家
 */
public class UserEnvelopes2Bean extends UserEnvelopesBean {
    private String typeId;
    private String shopId;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
