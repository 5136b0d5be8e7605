/*
 * View side of one request: success delivers an ApplyInfoBean, while fail and user_token deliver
 * an int code and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ApplyInfoBean;

/**
 * 申请数据初始化：视图回调
 */
public interface V_ApplyInfo {
    void getApplyInfo_fail(int errorcode, String message);
    void getApplyInfo_success(ApplyInfoBean bean);
    void user_token(int errorcode, String message);
}
