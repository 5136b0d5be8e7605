/*
 * Declares one void call taking ids, type and paging values, all passed as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 取包县商家折扣优惠活动详情
 */
public interface I_ActivityInFo {
    void getActivityInFo(String ids, String type,String pageNum,String pageSize);
}
