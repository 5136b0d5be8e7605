/*
 * Carries a latitude and longitude as two Strings that are neither parsed nor range-checked, so
 * any text is accepted.
 */
package cn.mitanor.merchant.model;

/**
 * 根据经纬度获取当前所处区域信息
 */
public class CityLocationModel {

    private String lat;
    private String lng;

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
}
