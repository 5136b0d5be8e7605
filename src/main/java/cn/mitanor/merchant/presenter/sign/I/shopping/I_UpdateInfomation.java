/*
 * Declares one void call taking user id, user name and phone strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 修改用户信息
 */

public interface I_UpdateInfomation  {


     void getUpdateInfomation(String userId, String userName, String phone);
}
