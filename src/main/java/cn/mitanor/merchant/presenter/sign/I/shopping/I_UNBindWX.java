/*
 * Declares one void call whose sole argument is a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 微信解除
 */

public interface I_UNBindWX{


    void setUNBindWX(String userId);


}
