/*
 * Callbacks that report a like count as a result string, a failure, or a user_token code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 商品点赞数量：视图回调
 */
public interface V_LikeNum {
    void getLikeNum_fail(int errorcode, String message);
    void getLikeNum_success(String result);
    void user_token(int errorcode, String message);
}
