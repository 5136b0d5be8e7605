/*
 * Declares one void call taking user id, goods id, type and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 收藏
 */

public interface I_SaveCollection  {


          void getSaveCollection(String userId, String goodsId, String type,String token);


}
