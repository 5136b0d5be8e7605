/*
 * One void call taking sessionUid, lat and ids, all as strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 消费投诉
 */
public interface I_Complain {
    void setComplain(String sessionUid, String lat, String ids);
}
