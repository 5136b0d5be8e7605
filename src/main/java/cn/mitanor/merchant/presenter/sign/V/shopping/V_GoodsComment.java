/*
 * Callbacks through which a view receives a goods-comment list, a failure code and message, or a
 * user_token code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GoodsCommentBean;

import java.util.List;

/**
 * 商品评论：视图回调
 */
public interface V_GoodsComment {
    void getGoodsComment_fail(int errorcode, String message);
    void getGoodsComment_success(List<GoodsCommentBean> list);
    void user_token(int errorcode, String message);
}
