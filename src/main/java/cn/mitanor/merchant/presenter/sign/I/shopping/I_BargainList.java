/*
 * One void call taking a session id plus latitude and longitude strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 砍价列表
 */
public interface I_BargainList {
    void setBargainList(String sessionUid, String latitude, String longitude);
}
