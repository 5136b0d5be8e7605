/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取首页活动
 */
public interface I_GetHomePage {
    void getGetHomePage();
}
