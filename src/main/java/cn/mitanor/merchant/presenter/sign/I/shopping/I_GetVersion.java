/*
 * One void call taking version, channel and type strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取版本号
 */
public interface I_GetVersion {
    void setGetVersion(String version, String channel, String type);
}
