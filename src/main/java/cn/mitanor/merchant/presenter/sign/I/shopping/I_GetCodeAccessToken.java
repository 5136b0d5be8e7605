/*
 * One void call taking a code string and a url string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取微信AC，得到openid
 */
public interface I_GetCodeAccessToken {
    void getGeetCodeAccessToken(String code,String url);
}
