/*
 * Callbacks that give a view one bean of red envelopes gathered from shares, or a code and message
 * on failure or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ShareEnvelopeBean;

/**
 * 分享记录红包归集：视图回调
 */
public interface V_ShareEnvelope {
    void getShareEnvelope_fail(int errorcode, String message);
    void getShareEnvelope_success(ShareEnvelopeBean bean);
    void user_token(int errorcode, String message);
}
