/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 *获取申请联盟加入的数据
 */
public interface I_GetJoin {
    void getGetJoin();
}
