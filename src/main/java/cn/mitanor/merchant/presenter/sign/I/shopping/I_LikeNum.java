/*
 * Declares one void call that takes only a goods id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品点赞数量
 */

public interface I_LikeNum  {


          void getLikeNum(String goodsId);


}
