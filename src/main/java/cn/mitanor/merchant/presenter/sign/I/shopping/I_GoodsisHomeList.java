/*
 * Declares one void call taking just a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 首页信息显示
 */

public interface I_GoodsisHomeList{


    void setGoodsisHomeList(String userId);


}
