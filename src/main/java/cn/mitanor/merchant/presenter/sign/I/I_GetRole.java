package cn.mitanor.merchant.presenter.sign.I;

/**
 * Request contract in which the role is looked up by user id.
 */
public interface I_GetRole {

    /**
     * 判读用户身份
     * @param userId
     */
    void getGetRole(String userId);
}
