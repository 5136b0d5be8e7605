/*
 * Declares one void call where, unlike most paging calls here, page number and size are ints.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 账户详情记录
 */

public interface I_IncomeDetailsAdd {


    void setIncomeDetailsAdd(String userId, int pageNo, int pageSize, String type, String token);


}
