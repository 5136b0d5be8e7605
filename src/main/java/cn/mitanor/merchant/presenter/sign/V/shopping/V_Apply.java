/*
 * Receives one request's outcome as either a parsed ApplyBean or an int error code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ApplyBean;

/**
 * 申请成为代理商：视图回调
 */
public interface V_Apply {
    void getApply_fail(int errorcode, String message);
    void getApply_success(ApplyBean bean);
    void user_token(int errorcode, String message);
}
