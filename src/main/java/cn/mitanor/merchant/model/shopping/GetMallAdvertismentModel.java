/*
 * Selects advertisements by a city id and a type id, both strings, with no check that either is
 * set.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获订单广告
 */
public class GetMallAdvertismentModel {

    private String cityId;
    private String typeId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
