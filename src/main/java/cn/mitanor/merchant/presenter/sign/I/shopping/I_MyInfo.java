/*
 * Declares one void call taking only a user id string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 我的信息接口
 */

public interface I_MyInfo{


    void setMyInfo(String userId);


}
