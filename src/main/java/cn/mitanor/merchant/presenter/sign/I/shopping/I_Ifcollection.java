/*
 * Declares one void call that pairs a user id with a goods id.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 用户是否收藏该商品
 */

public interface I_Ifcollection  {


          void  setIfcollection(String userId,String goodsId);


}
