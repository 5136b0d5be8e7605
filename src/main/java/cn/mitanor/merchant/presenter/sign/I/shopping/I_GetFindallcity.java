/*
 * Declares one void call with no parameters and no return value.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 获取所有的城市
 */
public interface I_GetFindallcity {
    void setFindallcity(  );
}
