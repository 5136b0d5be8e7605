/*
 * Declares one void call taking goods id, goods name and goods image strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品申请
 */

public interface I_MetionNom  {


          void getMetionNom(String goodsId,String goodsName,String goodsImage);


}
