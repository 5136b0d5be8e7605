/*
 * Contract for loading province-level region data; it takes no arguments.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_ProvinceClub {


    /**
     * 获取省级区域信息
     */
    void getProvinceClub();
}
