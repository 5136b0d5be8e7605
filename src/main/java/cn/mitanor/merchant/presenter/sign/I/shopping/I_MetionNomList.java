/*
 * Declares one void call with int page number and size, plus type and token.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品分享接口
 */

public interface I_MetionNomList {


    void getMetionNomList(String userId, int pageNo, int pageSize, String type, String token);


}
