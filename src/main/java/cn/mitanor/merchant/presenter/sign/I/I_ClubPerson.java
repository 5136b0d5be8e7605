package cn.mitanor.merchant.presenter.sign.I;

/**
 * The user id comes first and the city id second.
 */
public interface I_ClubPerson {
    /**
     * 通过区域id获取全部干事后接收者信息
     * @param userId
     * @param cityId
     */
    void getClubPerson(String userId , String cityId);
}
