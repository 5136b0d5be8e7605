package cn.mitanor.merchant.presenter.sign.V;

/**
 * 申请入会：视图回调
 */
public interface V_JoinClub {
    void getJoinClub_fail(int errorcode, String message);
    void getJoinClub_success(String result);
}
