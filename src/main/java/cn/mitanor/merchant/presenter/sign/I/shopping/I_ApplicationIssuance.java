/*
 * One void call taking type, session, city, a date range and price, all strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 运营商申请发放优惠券
 */
public interface I_ApplicationIssuance {
    void getApplicationIssuance(String type, String session_uid, String city, String start_date, String end_date, String price);
}
