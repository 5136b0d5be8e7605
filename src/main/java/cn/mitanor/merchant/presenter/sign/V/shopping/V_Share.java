/*
 * Callbacks that give a view one article-share bean on success, or a code and message on failure
 * or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ShareBean;

/**
 * 文章分享：视图回调
 */
public interface V_Share {
    void getShare_fail(int errorcode, String message);
    void getShare_success(ShareBean bean);
    void user_token(int errorcode, String message);
}
