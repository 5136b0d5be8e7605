/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取退款帮助信息
 */
public interface I_GetRefundHelp {
    void getGetRefundHelp();
}
