/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 分享记录红包归集
 */

public interface I_ShareEnvelope  {


          void getShareEnvelope(String userId);


}
