package cn.mitanor.merchant.presenter.sign.I;

/**
 * 申请入会
 */
public interface I_JoinClub {

    void getJoinClub(String cityId, String name, String sex, String address, String company, String role, String contact,
            String email, String postalAddress, String aid, String aidContact, String applyRole, String content, String userId);
}
