/*
 * Declares one void call taking user id, goods id and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 订阅拼团
 */

public interface I_SubscribeGroup  {


          void getSubscribeGroup(String userId, String goodsId, String token);


}
