/*
 * Declares one void call taking user id, pay password, page size, amount and transfer name.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 站内转账
 */

public interface I_InCutInFo{


    void setInCutInFo(String userId, String payPwd, String pageSize, String amount,  String transferName );


}
