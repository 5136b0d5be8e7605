/*
 * Extends GetmerchantListModel with five string filters: type, condition, labels, area id and shop
 * type. It differs from Getlistmerchant2Model only in carrying type and areaId where that class
 * has cityId. The two are siblings, so neither can stand in for the other.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 二楼商家列表（其余字段同 GetmerchantListModel）
 */
public class GetlistmerchantModel extends GetmerchantListModel {

    private String type;
    private String condition;
    private String labels;
    /**
     * The area is given by id here, not by city id, so callers filling both models must supply
     * different location keys.
     */
    private String areaId;
    private String shopType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
