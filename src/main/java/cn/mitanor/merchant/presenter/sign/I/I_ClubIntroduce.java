/*
 * Contract for loading a region's introduction by its region id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_ClubIntroduce {
    /**
     * 获取某个区域的区域简介详情
     * @param cityId
     */
    void getClubIntroduce(String cityId);
}
