/*
 * One void call mixing string inputs with three int flags: isCollaud, isIssued, status.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取新版预算明细（运营商）
 */
public interface I_BudgetDetailed {
    void setBudgetDetailed(String sessionUid, int isCollaud, int isIssued, String type, String applyNumber, int status);
}
