/*
 * Declares one void call with the same user-id-only signature as I_UserEnvelopes.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 红包1接口
 */

public interface I_UserEnvelopes2 {


    void getUserEnvelopes2(String userId);


}
