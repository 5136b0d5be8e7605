/*
 * Declares one void call whose only input is a city_id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取本市的所有县
 */
public interface I_Getallcltybycitycode {
    void getallcltybycitycode(String city_id);
}
