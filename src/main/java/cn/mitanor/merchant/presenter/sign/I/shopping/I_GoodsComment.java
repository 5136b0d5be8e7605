/*
 * Declares one void call taking user id, token and goods id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品评论
 */

public interface I_GoodsComment {


    void setGoodsComment(String userId, String Token, String goodsId);


}
