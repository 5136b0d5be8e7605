/*
 * Success delivers a List of CommentListBean; fail and user_token report an int code with a
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CommentListBean;

import java.util.List;

/**
 * 获取商品评论列表：视图回调
 */
public interface V_CommentList {
    void getCommentList_fail(int errorcode, String message);
    void getCommentList_success(List<CommentListBean> list);
    void user_token(int errorcode, String message);
}
