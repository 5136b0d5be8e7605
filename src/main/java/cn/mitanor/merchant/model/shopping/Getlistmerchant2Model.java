/*
 * Extends GetmerchantListModel with four string filters for querying a list: a condition, labels,
 * a city id and a shop type.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 查询活动列表（其余字段同 GetmerchantListModel）
 */
public class Getlistmerchant2Model extends GetmerchantListModel {

    private String condition;
    /**
     * A single string even though the name is plural; any separator between several labels is left
     * to the code that reads it.
     */
    private String labels;
    private String cityId;
    private String shopType;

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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
