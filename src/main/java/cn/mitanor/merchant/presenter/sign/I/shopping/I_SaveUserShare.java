/*
 * Declares one void call taking user id, goods id and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 添加分享
 */

public interface I_SaveUserShare {


          void getSaveUserShare(String userId,String goodsId,String token);


}
