/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 账户信息详情
 */

public interface I_IncomeDetails{


    void setIncomeDetails(String userId);


}
