/*
 * Declares one void call taking user, material type, save type, marketing and goods ids plus a
 * token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 申请素材
 */

public interface I_Getlistmerchantmaterial {

     void getGetlistmerchantmaterial(String userId, String materialType, String saveType, String marketingId,String token,String goodsId);
}
