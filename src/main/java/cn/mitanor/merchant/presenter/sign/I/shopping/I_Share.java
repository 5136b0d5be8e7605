/*
 * Declares one void call taking goods id first, then user id and marketing id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 文章分享
 */

public interface I_Share  {


          void getShare(String goodsId, String userId, String marketingId);


}
