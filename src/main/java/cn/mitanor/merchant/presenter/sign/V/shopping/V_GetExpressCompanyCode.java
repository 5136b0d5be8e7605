/*
 * Success delivers a List of GetExpressCompanyCodeBean to the view; fail and user_token report an
 * int code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetExpressCompanyCodeBean;

import java.util.List;

/**
 * 获取物流公司编码：视图回调
 */
public interface V_GetExpressCompanyCode {
    void getGetExpressCompanyCode_fail(int errorcode, String message);
    void getGetExpressCompanyCode_success(List<GetExpressCompanyCodeBean> list);
    void user_token(int errorcode, String message);
}
