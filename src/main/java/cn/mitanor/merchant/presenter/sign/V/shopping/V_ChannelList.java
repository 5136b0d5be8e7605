/*
 * Success hands the view a single ChannelListBean; fail and user_token share the code-and-message
 * signature.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ChannelListBean;

/**
 * 获取上级渠道高版本：视图回调
 */
public interface V_ChannelList {
    void getChannelList_fail(int errorcode, String message);
    void getChannelList_success(ChannelListBean bean);
    void user_token(int errorcode, String message);
}
