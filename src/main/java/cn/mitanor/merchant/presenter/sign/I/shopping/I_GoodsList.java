/*
 * Declares one void call taking keyword, type, goods type and page number, all strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品列表
 */

public interface I_GoodsList{


    void setGoodsList(String keyword, String type, String goodsType,String pageNo);


}
