/*
 * Callbacks that give a view one bean of account-record details, or a code and message on failure
 * or through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.IncomeDetailsAddBean;

/**
 * 账户详情记录：视图回调
 */
public interface V_IncomeDetailsAdd {
    void getIncomeDetailsAdd_fail(int errorcode, String message);
    void getIncomeDetailsAdd_success(IncomeDetailsAddBean bean);
    void user_token(int errorcode, String message);
}
