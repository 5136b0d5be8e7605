/*
 * Carries a user, a position as lat and lng strings, and a city id for listing merchants by
 * position and city.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取快速自提 已经开通快速自提的商家
 */
public class GetMerchantListTotTypeModel {

    private String userId;
    /**
     * Uses the short names lat and lng, unlike the latitude and longitude fields in
     * CollectInfoModel, so any mapping code must match each spelling.
     */
    private String lat;
    private String lng;
    private String cityId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
