/*
 * Success delivers a List of ContextShowCommentShowBean; fail and user_token pass an int error
 * code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowCommentShowBean;

import java.util.List;

/**
 * 上下文评论显示：视图回调
 */
public interface V_ContextShowCommentShow {
    void getContextShowCommentShow_fail(int errorcode, String message);
    void getContextShowCommentShow_success(List<ContextShowCommentShowBean> list);
    void user_token(int errorcode, String message);
}
