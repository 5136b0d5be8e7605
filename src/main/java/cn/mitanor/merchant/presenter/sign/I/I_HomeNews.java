/*
 * Contract for requesting home-page news for one city id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_HomeNews {
    void getHomeNews(String cityId);
}
