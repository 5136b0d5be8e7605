/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * qq解除
 */

public interface I_UNBindQQ  {


          void setUNBindQQ(String userId);


}
