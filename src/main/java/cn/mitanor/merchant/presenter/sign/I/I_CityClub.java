/*
 * Contract for requesting club data for one city, keyed by its id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_CityClub {
    void getCityClub(String cityId);
}
