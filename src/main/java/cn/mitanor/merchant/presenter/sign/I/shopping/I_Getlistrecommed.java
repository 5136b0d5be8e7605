/*
 * Declares one void call taking user id, token, goods id, type, attachment and marketing id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 文章转发
 */

public interface I_Getlistrecommed {

     void setGetlistrecommed(String userId,String token,String goodsId,String type,String attachment,String marketingId);
}
