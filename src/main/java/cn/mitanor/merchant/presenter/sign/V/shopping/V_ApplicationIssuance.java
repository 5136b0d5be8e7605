/*
 * Callbacks for one request's outcome; success hands over an unparsed string, failures a code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

/**
 * 运营商申请发放优惠券：视图回调
 */
public interface V_ApplicationIssuance {
    void getApplicationIssuance_fail(int errorcode, String message);
    void getApplicationIssuance_success(String result);
    void user_token(int errorcode, String message);
}
