/*
 * Three callbacks; success carries a result string only, with no parsed bean.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 消费投诉：视图回调
 */
public interface V_Complain {
    void getComplain_fail(int errorcode, String message);
    void getComplain_success(String result);
    void user_token(int errorcode, String message);
}
