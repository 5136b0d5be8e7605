/*
 * One void call taking session_uid, order_id and content strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 商品评论
 */
public interface I_CmsGoodscomment {
    void setCmsGoodscomment(String session_uid, String order_id, String content);
}
