/*
 * Declares one void call taking user id, merchant id and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商家收藏
 */

public interface I_Shopcollection{


    void getShopcollection(String userId, String merchantId, String token);


}
