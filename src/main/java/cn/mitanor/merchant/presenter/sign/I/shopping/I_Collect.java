/*
 * One void call taking six strings, including goodsId and two time values.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 用于商品添加和取消收藏
 */
public interface I_Collect {
    void setCollect(String sessionUid, String userId, String type, String goodsId, String time, String time2);
}
