/*
 * Filter option contract: one display string and one id per option.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean;

public interface BaseFilter {
    String getFilterStr();
    String getFilterId();
}
