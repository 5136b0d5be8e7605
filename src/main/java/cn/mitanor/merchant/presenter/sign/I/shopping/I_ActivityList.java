/*
 * Declares one void call whose only input is a type string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 折扣优惠活动展示
 */
public interface I_ActivityList {
    void setActivityList(String type);
}
