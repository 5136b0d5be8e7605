/*
 * One void call taking nine strings in alphabetical parameter order, so callers must match that
 * order.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 查询活动列表
 */
public interface I_Getlistmerchant {
    void setGetlistmerchant(String all, String city, String content, String imgcode, String pageNum, String pageSize, String proparty, String sessionUid, String type);
}
