/*
 * Declares one void call taking user id, token and goods id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 分享减免
 */

public interface I_Getsharereduction {

     void getGetsharereduction(String userId, String token,String goodsId);
}
