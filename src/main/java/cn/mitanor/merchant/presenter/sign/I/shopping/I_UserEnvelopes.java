/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 红包接口
 */

public interface I_UserEnvelopes {


    void getUserEnvelopes(String userId);


}
