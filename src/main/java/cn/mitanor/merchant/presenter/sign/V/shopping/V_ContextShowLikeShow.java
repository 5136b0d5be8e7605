/*
 * List-valued outcome: success receives a List of ContextShowLikeShowBean, while fail and
 * user_token each receive a code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowLikeShowBean;

import java.util.List;

/**
 * 上下文点赞显示：视图回调
 */
public interface V_ContextShowLikeShow {
    void getContextShowLikeShow_fail(int errorcode, String message);
    void getContextShowLikeShow_success(List<ContextShowLikeShowBean> list);
    void user_token(int errorcode, String message);
}
