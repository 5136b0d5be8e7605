/*
 * Declares one void call taking user id, goods id and a type string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品代理
 */

public interface I_InitOrderAgent  {


          void  setInitOrderAgent(String userId,String goodsId,String type);


}
