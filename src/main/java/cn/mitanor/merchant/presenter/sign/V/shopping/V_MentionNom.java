/*
 * Callbacks that report an application request as a result string, a failure, or a user_token code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 商品申请：视图回调
 */
public interface V_MentionNom {
    void getMentionNom_fail(int errorcode, String message);
    void getMentionNom_success(String result);
    void user_token(int errorcode, String message);
}
