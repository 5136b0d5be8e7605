/*
 * Callbacks that give a view one account-detail bean on success, or a code and message on failure
 * or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.IncomeDetailsBean;

/**
 * 账户信息详情：视图回调
 */
public interface V_IncomeDetails {
    void getIncomeDetails_fail(int errorcode, String message);
    void getIncomeDetails_success(IncomeDetailsBean bean);
    void user_token(int errorcode, String message);
}
