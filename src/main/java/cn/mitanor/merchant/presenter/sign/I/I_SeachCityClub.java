/*
 * Contract for searching region data by a city name.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_SeachCityClub {


    /**
     * 根据名称搜索区域信息
     * @param cityName
     */
    void getSeachCityClub(String cityName);
}
