/*
 * Three callbacks for one call's result, success as a string, errors as a code plus message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 上下文评论：视图回调
 */
public interface V_ContextShowComment {
    void getContextShowComment_fail(int errorcode, String message);
    void getContextShowComment_success(String result);
    void user_token(int errorcode, String message);
}
