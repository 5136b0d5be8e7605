package cn.mitanor.merchant.presenter.sign.I;

/**
 * Both coordinates are strings, and longitude comes before latitude.
 */
public interface I_CityLocation {

    /**
     * 根据经纬度获取当前所处区域信息
     * @param longitude
     * @param latitude
     */
    void getCityLocation(String longitude,String latitude);
}
