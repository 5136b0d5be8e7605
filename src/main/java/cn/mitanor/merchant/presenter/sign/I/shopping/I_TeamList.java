/*
 * Declares one void call taking user id, goods id and a page number, with no page size.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 拼团列表
 */

public interface I_TeamList  {


          void getTeamList(String userId, String goodsId, String pageNo);


}
