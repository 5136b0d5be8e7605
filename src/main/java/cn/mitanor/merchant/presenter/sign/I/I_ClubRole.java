/*
 * Contract for listing all officers under a region by region id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_ClubRole {
    /**
     * 通过区域id获取区域下所有干事
     * @param cityId
     */
    void getCityClubRole(String cityId);
}
