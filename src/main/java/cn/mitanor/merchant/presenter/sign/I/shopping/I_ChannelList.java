/*
 * Declares one void call that takes only a session id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取上级渠道高版本
 */
public interface I_ChannelList {
    void setChannelList(String sessionUid);
}
