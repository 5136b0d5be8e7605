/*
 * Delivers one request's result to a view as a BudgetDetailedBean, or reports an int error code
 * and message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.BudgetDetailedBean;

/**
 * 获取新版预算明细（运营商）：视图回调
 */
public interface V_BudgetDetailed {
    void getBudgetDetailed_fail(int errorcode, String message);
    void getBudgetDetailed_success(BudgetDetailedBean bean);
    void user_token(int errorcode, String message);
}
